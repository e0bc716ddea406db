package galvotor.pe_patching_service;

import clojure.lang.*;

/**
 * Replaces a patch job's definition (the body over the defaults) and, after the startup
 * registration round, reschedules it as not yet run; reports the activity and answers its id.
 */
public final class routes$handle_update_patch_job extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "UpdatePatchJobRequest");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.patch-jobs", "update-patch-job!");
    public static final Var const__2 = RT.var("galvotor.pe-patching-service.routes", "extract-job-data");

    public Object invoke(Object options, Object request) {
        return routes$handle_create_patch_job.command(options, request, const__0, "update", new AFunction() {
            public Object invoke(Object db, Object body, Object job) {
                return ((IFn) const__1.getRawRoot()).invoke(db, RT.get(job, RT.keyword(null, "id")),
                        ((IPersistentMap) ((IFn) const__2.getRawRoot()).invoke(body, db))
                                .assoc(RT.keyword(null, "done"), false).assoc(RT.keyword(null, "operation_id"), null));
            }
        });
    }
}
