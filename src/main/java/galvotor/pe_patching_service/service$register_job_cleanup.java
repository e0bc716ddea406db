/*
 * Registers a :job-cleanup handler with the clustered scheduler that calls purge-done-jobs! on db
 * with the configured age, then returns a job spec map for the caller to schedule. The handler
 * ignores the data passed to it and reads config each time it runs. The spec's key and handler are
 * both :job-cleanup, so the spec points at the handler registered here.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Date;

/** Registers the :job-cleanup handler (deletes done jobs past the age) and returns its job spec. */
public final class service$register_job_cleanup extends AFunction {
    public static final Var const__0 = RT.var("galvotor.trapperkeeper.services.clustered-scheduler", "register-handler!");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.service", "default-infra-timer-stagger-ms");
    public static final Keyword const__2 = RT.keyword(null, "job-cleanup");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.timers", "purge-done-jobs!");
    public static final Keyword const__4 = RT.keyword(null, "job-purge-age-days");
    public static final Var const__5 = RT.var("galvotor.pe-patching-service.service", "default-job-purge-age-days");
    public static final Keyword const__6 = RT.keyword(null, "job-purge-interval-ms");
    public static final Var const__7 = RT.var("galvotor.pe-patching-service.service", "default-job-purge-interval-ms");

    public Object invoke(Object clustered_scheduler, Object db, Object config) {
        ((IFn) const__0.getRawRoot()).invoke(clustered_scheduler, const__2, new AFunction() {
            public Object invoke(Object data) {
                // default-job-purge-age-days is read on each run and used only when the key is
                // absent; a key present with nil passes nil.
                return ((IFn) const__3.getRawRoot()).invoke(db, RT.get(config, const__4, const__5.getRawRoot()));
            }
        });
        // Like the age, the interval falls back to default-job-purge-interval-ms only when
        // :job-purge-interval-ms is absent. start-at is four stagger periods from now; for
        // example, a stagger of 15000 ms gives a first run 60 seconds after registration.
        return RT.map(RT.keyword(null, "key"), const__2, RT.keyword(null, "handler"), const__2,
                RT.keyword(null, "interval-ms"), RT.get(config, const__6, const__7.getRawRoot()), RT.keyword(null, "start-at"),
                new Date(System.currentTimeMillis() + 4 * RT.longCast(const__1.getRawRoot())));
    }
}
