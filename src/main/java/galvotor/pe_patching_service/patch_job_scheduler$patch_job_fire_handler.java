/*
 * Builds the function the clustered scheduler calls for :patch-job-fire triggers. The outer call
 * closes over options. On each fire, the function reloads the job from options' :db using the fire
 * data's :job-id, so it acts on the job's current state. It then routes by run_type to fire-now,
 * fire-once or fire-recurring, passing options and the loaded job.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The :patch-job-fire handler: reads the job named by the fire's {:job-id ..} and fires it by
 * run_type; a missing job or an unknown run_type is logged, not thrown.
 */
public final class patch_job_scheduler$patch_job_fire_handler extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("galvotor.pe-patching-service.patch-job-scheduler");
    public static final Keyword const__0 = RT.keyword(null, "job-id");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.patch-jobs", "get-patch-job-by-id");
    public static final Keyword const__2 = RT.keyword(null, "db");
    public static final Keyword const__3 = RT.keyword(null, "run_type");
    public static final Var const__4 = RT.var("galvotor.pe-patching-service.patch-job-scheduler", "fire-now");
    public static final Var const__5 = RT.var("galvotor.pe-patching-service.patch-job-scheduler", "fire-once");
    public static final Var const__6 = RT.var("galvotor.pe-patching-service.patch-job-scheduler", "fire-recurring");

    public Object invoke(final Object options) {
        return new AFunction() {
            public Object invoke(Object data) {
                Object job_id = RT.get(data, const__0);
                Object job = ((IFn) const__1.getRawRoot()).invoke(RT.get(options, const__2), job_id);
                // A job deleted after its trigger was scheduled ends here with a warning and nil,
                // so the fire neither throws nor creates an operation.
                if (job == null) {
                    LOG.warn("Patch job {} fired but no longer exists; nothing to run", job_id);
                    return null;
                }
                Object run_type = RT.get(job, const__3);
                // run_type must be one of the exact strings "now", "once" or "recurring". Anything
                // else, including a keyword or nil, leaves fire null.
                Var fire = "now".equals(run_type) ? const__4 : "once".equals(run_type) ? const__5
                        : "recurring".equals(run_type) ? const__6 : null;
                if (fire == null) {
                    LOG.warn("Patch job {} fired with unknown run_type {}; nothing to run", job_id, run_type);
                    return null;
                }
                return ((IFn) fire.getRawRoot()).invoke(options, job);
            }
        };
    }
}
