/*
 * Handles get-patch-job-defaults: after the view permission check, answers with 200 whatever
 * get-patch-job-defaults returns for the options' db, unchanged.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Answers the stored patch-job defaults. */
public final class routes$handle_get_patch_job_defaults extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "check-view-permission!");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.patch-jobs", "get-patch-job-defaults");
    public static final Var const__2 = RT.var("galvotor.pe-patching-service.routes", "json-response");

    public Object invoke(Object options, Object request) {
        ((IFn) const__0.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "is-permitted?")), request);
        // The same defaults are merged under the body when run times are resolved, so this answer
        // shows what any omitted field becomes there.
        return ((IFn) const__2.getRawRoot()).invoke(200,
                ((IFn) const__1.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "db"))));
    }
}
