package galvotor.pe_patching_service;

import clojure.lang.*;

/**
 * Replaces a patch job's definition (the body over the defaults) and, after the startup
 * registration round, reschedules it as not yet run; reports the activity and answers its id.
 */
public final class routes$handle_update_patch_job extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes";
    public static final String PJS = "galvotor.pe-patching-service.patch-job-scheduler";
    public static final Var const__0 = RT.var(NS, "check-permission!");
    public static final Var const__1 = RT.var(NS, "parse-body");
    public static final Var const__2 = RT.var(NS, "UpdatePatchJobRequest");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.utils", "safe-str->uuid");
    public static final Var const__4 = RT.var("galvotor.pe-patching-service.patch-groups", "get-patch-group");
    public static final Var const__5 = RT.var(NS, "handle-missing-patch-group");
    public static final Var const__6 = RT.var(PJS, "await-startup-registration");
    public static final Var const__7 = RT.var("galvotor.pe-patching-service.patch-jobs", "get-patch-job-by-id");
    public static final Var const__8 = RT.var("galvotor.pe-patching-service.patch-jobs", "update-patch-job!");
    public static final Var const__9 = RT.var(NS, "extract-job-data");
    public static final Var const__10 = RT.var(PJS, "delete-scheduled-jobs-for-patch-job");
    public static final Var const__11 = RT.var(PJS, "schedule-new-job");
    public static final Var const__12 = RT.var(NS, "json-response");
    public static final Keyword const__13 = RT.keyword(null, "id");
    public static final Keyword const__14 = RT.keyword(null, "name");
    public static final Keyword const__15 = RT.keyword(null, "patch_group_id");

    public Object invoke(Object options, Object request) {
        Object db = RT.get(options, RT.keyword(null, "db"));
        Object scheduler = RT.get(options, RT.keyword(null, "patch-job-scheduler"));
        ((IFn) const__0.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "is-permitted?")), request,
                "patching:edit");
        Object body = ((IFn) const__1.getRawRoot()).invoke(request, const__2.getRawRoot());
        Object id = ((IFn) const__3.getRawRoot()).invoke(RT.get(body, const__13));
        if (id == null || ((IFn) const__7.getRawRoot()).invoke(db, id) == null)
            routes$fn__34531.fail("not-found", "Patch job " + RT.get(body, const__13) + " not found");
        if (((IFn) const__4.getRawRoot()).invoke(db, ((IFn) const__3.getRawRoot()).invoke(RT.get(body, const__15))) == null)
            ((IFn) const__5.getRawRoot()).invoke(RT.get(body, const__15));
        ((IFn) const__6.getRawRoot()).invoke(scheduler);
        Object job = ((IFn) const__8.getRawRoot()).invoke(db, id,
                ((IPersistentMap) ((IFn) const__9.getRawRoot()).invoke(body, db))
                        .assoc(RT.keyword(null, "done"), false).assoc(RT.keyword(null, "operation_id"), null));
        ((IFn) const__10.getRawRoot()).invoke(scheduler, id);
        ((IFn) const__11.getRawRoot()).invoke(scheduler, db, id);
        ((IFn) RT.get(options, RT.keyword(null, "report-activity!"))).invoke(RT.get(request, RT.keyword(null, "subject")),
                RT.map(RT.keyword(null, "type"), "patch-job", const__13, id.toString(), const__14,
                        RT.get(job, const__14), RT.keyword(null, "action"), "update"));
        return ((IFn) const__12.getRawRoot()).invoke(200, RT.map(const__13, id));
    }
}
