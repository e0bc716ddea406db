package galvotor.pe_patching_service;

import clojure.lang.*;

import java.time.Instant;
import java.util.Date;
import java.util.TimeZone;
import org.quartz.CronExpression;

/**
 * Answers the run times of a schedule: its one run for "now" and "once"; for "recurring" its next
 * count (default 10) Quartz cron fires in its timezone, none after series_end.
 */
public final class routes$handle_resolve_job_run_times extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes";
    public static final Var const__0 = RT.var(NS, "check-permission!");
    public static final Var const__1 = RT.var(NS, "parse-body");
    public static final Var const__2 = RT.var(NS, "ResolveJobRunTimesRequest");
    public static final Var const__3 = RT.var(NS, "calculate-job-timestamp");
    public static final Var const__4 = RT.var(NS, "convertToInstant");
    public static final Var const__5 = RT.var(NS, "json-response");

    public Object invoke(Object db, Object request, Object is_permitted_fn) {
        try {
            ((IFn) const__0.getRawRoot()).invoke(is_permitted_fn, request, "patching:edit");
            Object body = ((IFn) const__1.getRawRoot()).invoke(request, const__2.getRawRoot());
            Instant t = (Instant) ((IFn) const__3.getRawRoot()).invoke(body);
            PersistentVector times = PersistentVector.EMPTY;
            if (!"recurring".equals(RT.get(body, RT.keyword(null, "run_type")))) {
                times = times.cons(t);
            } else {
                CronExpression cron = new CronExpression((String) RT.get(body, RT.keyword(null, "cron")));
                cron.setTimeZone(TimeZone.getTimeZone((String) RT.get(body, RT.keyword(null, "timezone"), "UTC")));
                Instant end = (Instant) ((IFn) const__4.getRawRoot()).invoke(RT.get(body, RT.keyword(null, "series_end")));
                long count = ((Number) RT.get(body, RT.keyword(null, "count"), 10L)).longValue();
                while (t != null && times.count() < count) {
                    times = times.cons(t);
                    Date next = cron.getNextValidTimeAfter(Date.from(t));
                    t = next == null || (end != null && next.toInstant().isAfter(end)) ? null : next.toInstant();
                }
            }
            return ((IFn) const__5.getRawRoot()).invoke(200, RT.map(RT.keyword(null, "run_times"), times));
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
