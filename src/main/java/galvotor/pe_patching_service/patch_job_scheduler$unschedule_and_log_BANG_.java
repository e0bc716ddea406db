/*
 * Calls clustered-scheduler/unschedule for one job id and turns the result into a boolean, where
 * nil or false means no trigger was removed. Either outcome is logged at info level.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Unschedules job-id's trigger and logs whether there was one; returns that boolean. */
public final class patch_job_scheduler$unschedule_and_log_BANG_ extends AFunction {
    static final Logger LOG = LoggerFactory.getLogger("galvotor.pe-patching-service.patch-job-scheduler");
    public static final Var const__0 = RT.var("galvotor.trapperkeeper.services.clustered-scheduler", "unschedule");

    public Object invoke(Object clustered_scheduler, Object job_id) {
        boolean removed = RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(clustered_scheduler, job_id));
        if (removed) LOG.info("Successfully unscheduled the clustered-scheduler trigger for patch job {}", job_id);
        else LOG.info("No clustered-scheduler trigger to unschedule for patch job {}", job_id);
        // The result is returned boxed. delete_scheduled_jobs_for_patch_job passes it through
        // unchanged; fire-recurring ignores it and goes on to mark the job done.
        return removed;
    }
}
