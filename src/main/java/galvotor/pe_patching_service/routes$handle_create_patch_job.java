package galvotor.pe_patching_service;

import clojure.lang.*;

/**
 * Creates a patch job of an existing patch group: after the startup registration round, stores the
 * row (the body over the defaults) and schedules it; reports the activity and answers its id.
 */
public final class routes$handle_create_patch_job extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes";
    public static final Var const__0 = RT.var(NS, "check-permission!");
    public static final Var const__1 = RT.var(NS, "parse-body");
    public static final Var const__2 = RT.var(NS, "CreatePatchJobRequest");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.utils", "safe-str->uuid");
    public static final Var const__4 = RT.var("galvotor.pe-patching-service.patch-groups", "get-patch-group");
    public static final Var const__5 = RT.var(NS, "handle-missing-patch-group");
    public static final Var const__6 = RT.var("galvotor.pe-patching-service.patch-job-scheduler",
            "await-startup-registration");
    public static final Var const__7 = RT.var("galvotor.pe-patching-service.patch-jobs", "insert-patch-job!");
    public static final Var const__8 = RT.var(NS, "extract-job-data");
    public static final Var const__9 = RT.var("galvotor.pe-patching-service.patch-job-scheduler", "schedule-new-job");
    public static final Var const__10 = RT.var(NS, "json-response");
    public static final Keyword const__11 = RT.keyword(null, "id");
    public static final Keyword const__12 = RT.keyword(null, "patch_group_id");
    public static final Keyword const__13 = RT.keyword(null, "name");

    public Object invoke(Object options, Object request) {
        Object db = RT.get(options, RT.keyword(null, "db"));
        Object scheduler = RT.get(options, RT.keyword(null, "patch-job-scheduler"));
        ((IFn) const__0.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "is-permitted?")), request,
                "patching:edit");
        Object body = ((IFn) const__1.getRawRoot()).invoke(request, const__2.getRawRoot());
        Object pg_id = RT.get(body, const__12);
        if (((IFn) const__4.getRawRoot()).invoke(db, ((IFn) const__3.getRawRoot()).invoke(pg_id)) == null)
            ((IFn) const__5.getRawRoot()).invoke(pg_id);
        ((IFn) const__6.getRawRoot()).invoke(scheduler);
        Object job = ((IFn) const__7.getRawRoot()).invoke(db, ((IFn) const__8.getRawRoot()).invoke(body, db));
        Object id = RT.get(job, const__11);
        ((IFn) const__9.getRawRoot()).invoke(scheduler, db, id);
        ((IFn) RT.get(options, RT.keyword(null, "report-activity!"))).invoke(RT.get(request, RT.keyword(null, "subject")),
                RT.map(RT.keyword(null, "type"), "patch-job", const__11, id.toString(), const__13,
                        RT.get(job, const__13), RT.keyword(null, "action"), "create"));
        return ((IFn) const__10.getRawRoot()).invoke(200, RT.map(const__11, id));
    }
}
