package galvotor.pe_patching_service;

import clojure.lang.*;

/**
 * Creates a patch job of an existing patch group: after the startup registration round, stores the
 * row (the body over the defaults) and schedules it; reports the activity and answers its id.
 */
public final class routes$handle_create_patch_job extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes";
    public static final String PJS = "galvotor.pe-patching-service.patch-job-scheduler";
    public static final Var const__0 = RT.var(NS, "check-permission!");
    public static final Var const__1 = RT.var(NS, "parse-body");
    public static final Var const__2 = RT.var(NS, "CreatePatchJobRequest");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.utils", "safe-str->uuid");
    public static final Var const__4 = RT.var("galvotor.pe-patching-service.patch-groups", "get-patch-group");
    public static final Var const__5 = RT.var(NS, "handle-missing-patch-group");
    public static final Var const__6 = RT.var(PJS, "await-startup-registration");
    public static final Var const__7 = RT.var("galvotor.pe-patching-service.patch-jobs", "insert-patch-job!");
    public static final Var const__8 = RT.var(NS, "extract-job-data");
    public static final Var const__9 = RT.var(PJS, "schedule-new-job");
    public static final Var const__10 = RT.var(NS, "json-response");
    public static final Var const__11 = RT.var("galvotor.pe-patching-service.patch-jobs", "get-patch-job-by-id");
    public static final Var const__12 = RT.var(PJS, "delete-scheduled-jobs-for-patch-job");
    public static final Keyword const__13 = RT.keyword(null, "id");
    public static final Keyword const__14 = RT.keyword(null, "patch_group_id");
    public static final Keyword const__15 = RT.keyword(null, "name");

    /**
     * The patch-job commands' shared course: edit permission, the body, the job of its :id and the
     * patch group of its :patch_group_id (else not-found); after the startup registration round the
     * job is unscheduled, change (db body job -> row) applied and, unless deleted, the row
     * scheduled; the activity is reported and the id answered.
     */
    static Object command(Object options, Object request, Var schema, String action, IFn change) {
        Object db = RT.get(options, RT.keyword(null, "db"));
        Object scheduler = RT.get(options, RT.keyword(null, "patch-job-scheduler"));
        ((IFn) const__0.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "is-permitted?")), request,
                "patching:edit");
        Object body = ((IFn) const__1.getRawRoot()).invoke(request, schema.getRawRoot());
        Object id = RT.get(body, const__13), pg_id = RT.get(body, const__14), job = null;
        if (id != null) {
            Object uuid = ((IFn) const__3.getRawRoot()).invoke(id);
            job = uuid == null ? null : ((IFn) const__11.getRawRoot()).invoke(db, uuid);
            if (job == null) routes$fn__34531.fail("not-found", "Patch job " + id + " not found");
        }
        if (pg_id != null && ((IFn) const__4.getRawRoot()).invoke(db, ((IFn) const__3.getRawRoot()).invoke(pg_id)) == null)
            ((IFn) const__5.getRawRoot()).invoke(pg_id);
        ((IFn) const__6.getRawRoot()).invoke(scheduler);
        if (job != null) ((IFn) const__12.getRawRoot()).invoke(scheduler, RT.get(job, const__13));
        Object row = change.invoke(db, body, job);
        id = RT.get(row, const__13);
        if (!"delete".equals(action)) ((IFn) const__9.getRawRoot()).invoke(scheduler, db, id);
        ((IFn) RT.get(options, RT.keyword(null, "report-activity!"))).invoke(RT.get(request, RT.keyword(null, "subject")),
                RT.map(RT.keyword(null, "type"), "patch-job", const__13, id.toString(), const__15,
                        RT.get(row, const__15), RT.keyword(null, "action"), action));
        return ((IFn) const__10.getRawRoot()).invoke(200, RT.map(const__13, id));
    }

    public Object invoke(Object options, Object request) {
        return command(options, request, const__2, "create", new AFunction() {
            public Object invoke(Object db, Object body, Object job) {
                return ((IFn) const__7.getRawRoot()).invoke(db, ((IFn) const__8.getRawRoot()).invoke(body, db));
            }
        });
    }
}
