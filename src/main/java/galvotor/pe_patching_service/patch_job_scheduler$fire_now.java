/*
 * Runs a job of run_type "now". It calls dispatch-or-log-existing with no extra options, so an
 * ended cached operation is not replaced, then calls mark-job-done! on options' :db.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** A "now" job: claims/dispatches its operation and marks the job done. */
public final class patch_job_scheduler$fire_now extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.patch-job-scheduler", "dispatch-or-log-existing");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.patch-jobs", "mark-job-done!");
    public static final Keyword const__2 = RT.keyword(null, "db");
    public static final Keyword const__3 = RT.keyword(null, "id");

    public Object invoke(Object options, Object job_info) {
        ((IFn) const__0.getRawRoot()).invoke(options, job_info);
        // The job is marked done whether or not an operation was dispatched; an exception thrown
        // by the dispatch step skips this call.
        return ((IFn) const__1.getRawRoot()).invoke(RT.get(options, const__2), RT.get(job_info, const__3));
    }
}
