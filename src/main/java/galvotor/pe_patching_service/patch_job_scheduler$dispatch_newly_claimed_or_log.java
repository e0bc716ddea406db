/*
 * Wraps claim-operation-for-patch-job! with logging and the follow-up dispatch. The claim runs
 * against options' :db, and only a non-nil id is passed, together with the whole options map, to
 * operations/dispatch-operation.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Claims an operation for the job and dispatches it, or logs that the group is busy; returns the id or nil. */
public final class patch_job_scheduler$dispatch_newly_claimed_or_log extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("galvotor.pe-patching-service.patch-job-scheduler");
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.patch-job-scheduler", "claim-operation-for-patch-job!");
    public static final Keyword const__1 = RT.keyword(null, "db");
    public static final Var const__2 = RT.var("galvotor.pe-patching-service.operations", "dispatch-operation");
    public static final Keyword const__3 = RT.keyword(null, "id");
    public static final Keyword const__4 = RT.keyword(null, "patch_group_id");

    public Object invoke(Object options, Object job_info) {
        Object op_id = ((IFn) const__0.getRawRoot()).invoke(RT.get(options, const__1), job_info);
        // Nil means the claim created nothing, as when claim-patch-group! returns a falsy value.
        // No dispatch happens, and nil goes back to the calling fire function.
        if (op_id == null) {
            LOG.info("Patch group {} already has an active operation; patch job {} dispatches none",
                    RT.get(job_info, const__4), RT.get(job_info, const__3));
            return null;
        }
        LOG.info("Dispatching operation {} for patch job {}", op_id, RT.get(job_info, const__3));
        ((IFn) const__2.getRawRoot()).invoke(options, op_id);
        return op_id;
    }
}
