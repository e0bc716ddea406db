/*
 * Loads active patch jobs with get-active-patch-jobs and calls schedule-new-job for each row's
 * :id. It continues past failures, so one bad row does not stop the rest.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Reschedules every active patch job from its row; returns how many threw. */
public final class service$reschedule_active_patch_jobs_BANG_ extends AFunction {
    static final Logger log = LoggerFactory.getLogger("galvotor.pe-patching-service.service");
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.patch-jobs", "get-active-patch-jobs");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.patch-job-scheduler", "schedule-new-job");
    public static final Var const__2 = RT.var("galvotor.pe-patching-service.service", "rethrow-if-interrupted!");
    public static final Keyword const__3 = RT.keyword(null, "id");

    public Object invoke(Object db, Object patch_job_scheduler) {
        long failed = 0;
        // An empty or null result skips the loop and returns 0.
        for (ISeq s = RT.seq(((IFn) const__0.getRawRoot()).invoke(db)); s != null; s = s.next()) {
            Object id = RT.get(s.first(), const__3);
            try {
                ((IFn) const__1.getRawRoot()).invoke(patch_job_scheduler, db, id);
            } catch (Exception e) {
                ((IFn) const__2.getRawRoot()).invoke(e);
                // An interrupt is rethrown before logging, which ends the loop with no count
                // returned. Other failures are logged and counted.
                log.error("Rescheduling patch job {} failed", id, e);
                failed++;
            }
        }
        return failed;
    }
}
