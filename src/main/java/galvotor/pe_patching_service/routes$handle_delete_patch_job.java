package galvotor.pe_patching_service;

import clojure.lang.*;

/**
 * Deletes a patch job: after the startup registration round, unschedules it and deletes its row;
 * reports the activity and answers its id.
 */
public final class routes$handle_delete_patch_job extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes";
    public static final String PJS = "galvotor.pe-patching-service.patch-job-scheduler";
    public static final Var const__0 = RT.var(NS, "check-permission!");
    public static final Var const__1 = RT.var(NS, "parse-body");
    public static final Var const__2 = RT.var(NS, "IdRequest");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.utils", "safe-str->uuid");
    public static final Var const__4 = RT.var("galvotor.pe-patching-service.patch-jobs", "get-patch-job-by-id");
    public static final Var const__5 = RT.var(PJS, "await-startup-registration");
    public static final Var const__6 = RT.var(PJS, "delete-scheduled-jobs-for-patch-job");
    public static final Var const__7 = RT.var("galvotor.pe-patching-service.patch-jobs", "delete-patch-job!");
    public static final Var const__8 = RT.var(NS, "json-response");
    public static final Keyword const__9 = RT.keyword(null, "id");
    public static final Keyword const__10 = RT.keyword(null, "name");

    public Object invoke(Object options, Object request) {
        Object db = RT.get(options, RT.keyword(null, "db"));
        Object scheduler = RT.get(options, RT.keyword(null, "patch-job-scheduler"));
        ((IFn) const__0.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "is-permitted?")), request,
                "patching:edit");
        Object body = ((IFn) const__1.getRawRoot()).invoke(request, const__2.getRawRoot());
        Object id = ((IFn) const__3.getRawRoot()).invoke(RT.get(body, const__9));
        Object job = id == null ? null : ((IFn) const__4.getRawRoot()).invoke(db, id);
        if (job == null) routes$fn__34531.fail("not-found", "Patch job " + RT.get(body, const__9) + " not found");
        ((IFn) const__5.getRawRoot()).invoke(scheduler);
        ((IFn) const__6.getRawRoot()).invoke(scheduler, id);
        ((IFn) const__7.getRawRoot()).invoke(db, id);
        ((IFn) RT.get(options, RT.keyword(null, "report-activity!"))).invoke(RT.get(request, RT.keyword(null, "subject")),
                RT.map(RT.keyword(null, "type"), "patch-job", const__9, id.toString(), const__10,
                        RT.get(job, const__10), RT.keyword(null, "action"), "delete"));
        return ((IFn) const__8.getRawRoot()).invoke(200, RT.map(const__9, id));
    }
}
