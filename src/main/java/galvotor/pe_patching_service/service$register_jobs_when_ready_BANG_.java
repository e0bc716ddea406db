/*
 * Builds two no-argument callbacks and hands them to the clustered scheduler's when-ready! var.
 * The first is a probe that checks a fresh connection from the datasource. The second is a
 * registration round, wrapped by guard-registration with the lock, that stores the job specs,
 * starts the scheduler and runs the supplied rescheduling callback, in that order. Both callbacks
 * close over the invoke arguments, so separate calls share nothing.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.sql.Connection;
import javax.sql.DataSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Once datasource is queryable, stores job-specs, starts the shared scheduler and calls
 * reschedule-active-jobs!, holding lock, retried by cs/when-ready!. Returns the waiter Future.
 */
public final class service$register_jobs_when_ready_BANG_ extends AFunction {
    static final Logger log = LoggerFactory.getLogger("galvotor.pe-patching-service.service");
    public static final Var const__0 = RT.var("galvotor.trapperkeeper.services.clustered-scheduler", "when-ready!");
    public static final Var const__1 = RT.var("galvotor.trapperkeeper.services.clustered-scheduler", "start-scheduling!");
    public static final Var const__2 = RT.var("galvotor.pe-patching-service.service", "schedule-jobs!");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.service", "guard-registration");
    public static final Var const__4 = RT.var("galvotor.pe-patching-service.service", "rethrow-if-interrupted!");
    public static final Var const__5 = RT.var("galvotor.pe-patching-service.service", "datasource-ready-timeout-ms");

    public Object invoke(Object clustered_scheduler, Object datasource, Object lock, Object job_specs,
            Object reschedule_active_jobs_BANG_) {
        AFunction ready = new AFunction() {
            public Object invoke() {
                try (Connection c = ((DataSource) datasource).getConnection()) {
                    // Connection.isValid takes whole seconds while the timeout var holds
                    // milliseconds, so the value is divided by 1000 and floored at 1. For example,
                    // 2500 ms gives 2 s, and 400 ms gives 1 s rather than 0, which JDBC treats as
                    // no timeout.
                    return c.isValid((int) Math.max(1, RT.longCast(const__5.getRawRoot()) / 1000));
                } catch (Exception e) {
                    ((IFn) const__4.getRawRoot()).invoke(e);
                    // Interrupts are rethrown first. Any other failure, including getConnection
                    // throwing, is logged and counted as not ready.
                    log.warn("Database not ready yet: {}", e.toString());
                    return false;
                }
            }
        };
        AFunction round = new AFunction() {
            public Object invoke() {
                // When any spec was not stored, the round reports false and neither starts the
                // scheduler nor reschedules.
                if (!RT.booleanCast(((IFn) const__2.getRawRoot()).invoke(clustered_scheduler, job_specs)))
                    return false;
                ((IFn) const__1.getRawRoot()).invoke(clustered_scheduler);
                // A rescheduling failure is logged and the round still returns true, since the
                // specs are stored and scheduling has already started.
                try {
                    ((IFn) reschedule_active_jobs_BANG_).invoke();
                } catch (Exception e) {
                    ((IFn) const__4.getRawRoot()).invoke(e);
                    log.error("Rescheduling the active patch jobs failed", e);
                }
                return true;
            }
        };
        return ((IFn) const__0.getRawRoot()).invoke(clustered_scheduler, ready,
                ((IFn) const__3.getRawRoot()).invoke(lock, round));
    }
}
