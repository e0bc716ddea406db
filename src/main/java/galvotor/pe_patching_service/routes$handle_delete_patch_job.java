package galvotor.pe_patching_service;

import clojure.lang.*;

/**
 * Deletes a patch job: after the startup registration round, unschedules it and deletes its row;
 * reports the activity and answers its id.
 */
public final class routes$handle_delete_patch_job extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "IdRequest");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.patch-jobs", "delete-patch-job!");

    public Object invoke(Object options, Object request) {
        return routes$handle_create_patch_job.command(options, request, const__0, "delete", new AFunction() {
            public Object invoke(Object db, Object body, Object job) {
                ((IFn) const__1.getRawRoot()).invoke(db, RT.get(job, RT.keyword(null, "id")));
                return job;
            }
        });
    }
}
