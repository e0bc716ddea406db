/*
 * Walks the job specs in order, passing each whole map to schedule-cluster-interval and logging by
 * its :key. A failure on one spec does not stop the later ones.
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

/** Stores every job spec as a clustered interval job; true only if all were stored. */
public final class service$schedule_jobs_BANG_ extends AFunction {
    static final Logger log = LoggerFactory.getLogger("galvotor.pe-patching-service.service");
    public static final Var const__0 = RT.var("galvotor.trapperkeeper.services.clustered-scheduler", "schedule-cluster-interval");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.service", "rethrow-if-interrupted!");
    public static final Keyword const__2 = RT.keyword(null, "key");

    public Object invoke(Object clustered_scheduler, Object job_specs) {
        boolean all = true;
        for (ISeq s = RT.seq(job_specs); s != null; s = s.next()) {
            Object key = RT.get(s.first(), const__2);
            try {
                // Any non-null result counts as stored, and continue skips the flag reset below.
                if (((IFn) const__0.getRawRoot()).invoke(clustered_scheduler, s.first()) != null) {
                    log.info("Scheduled job {}", key);
                    continue;
                }
                log.error("Job {} was not stored", key);
            } catch (Exception e) {
                ((IFn) const__1.getRawRoot()).invoke(e);
                // Interrupts are rethrown first; other exceptions fall through and mark the batch
                // as failed.
                log.error("Scheduling job {} failed", key, e);
            }
            all = false;
        }
        // An empty spec list returns true.
        return all;
    }
}
