package galvotor.pe_patching_service;

import clojure.lang.*;

import java.time.Instant;

/**
 * Answers the run times of a schedule: its one run for "now" and "once"; for "recurring" its next
 * count (default 10) Quartz cron fires in its timezone, none after series_end. The stored patch-job defaults
 * fill what the body omits, as they do for the job itself.
 */
public final class routes$handle_resolve_job_run_times extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes";
    public static final Var const__0 = RT.var(NS, "check-permission!");
    public static final Var const__1 = RT.var(NS, "parse-body");
    public static final Var const__2 = RT.var(NS, "ResolveJobRunTimesRequest");
    public static final Var const__3 = RT.var(NS, "calculate-job-timestamp");
    public static final Var const__4 = RT.var(NS, "json-response");
    public static final Var const__5 = RT.var("galvotor.pe-patching-service.patch-jobs", "get-patch-job-defaults");
    public static final Var const__6 = RT.var("clojure.core", "merge");

    public Object invoke(Object db, Object request, Object is_permitted_fn) {
        ((IFn) const__0.getRawRoot()).invoke(is_permitted_fn, request, "patching:edit");
        Object body = ((IFn) const__6.getRawRoot()).invoke(((IFn) const__5.getRawRoot()).invoke(db),
                ((IFn) const__1.getRawRoot()).invoke(request, const__2.getRawRoot()));
        boolean recurring = "recurring".equals(RT.get(body, RT.keyword(null, "run_type")));
        long count = recurring ? ((Number) RT.get(body, RT.keyword(null, "count"), 10L)).longValue() : 1;
        PersistentVector times = PersistentVector.EMPTY;
        for (Instant t = (Instant) ((IFn) const__3.getRawRoot()).invoke(body); t != null && times.count() < count;
             t = recurring ? routes$calculate_job_timestamp.nextFire(body, t) : null)
            times = times.cons(t);
        return ((IFn) const__4.getRawRoot()).invoke(200, RT.map(RT.keyword(null, "run_times"), times));
    }
}
