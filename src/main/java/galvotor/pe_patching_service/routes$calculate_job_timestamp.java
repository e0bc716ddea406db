package galvotor.pe_patching_service;

import clojure.lang.*;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Date;
import java.util.TimeZone;
import org.quartz.CronExpression;

/**
 * When a schedule runs (next): now for "now", run_at for "once", the next cron fire after now in
 * its timezone for "recurring" (nil once past series_end).
 */
public final class routes$calculate_job_timestamp extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "convertToInstant");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.utils", "get-time-now");

    /** The schedule's first cron fire after t in its timezone, nil once past series_end. */
    static Instant nextFire(Object schedule, Instant t) {
        try {
            CronExpression cron = new CronExpression((String) RT.get(schedule, RT.keyword(null, "cron")));
            cron.setTimeZone(TimeZone.getTimeZone(ZoneId.of((String) RT.get(schedule, RT.keyword(null, "timezone"), "UTC"))));
            Date next = cron.getNextValidTimeAfter(Date.from(t));
            Instant end = (Instant) ((IFn) const__0.getRawRoot()).invoke(RT.get(schedule, RT.keyword(null, "series_end")));
            return next == null || (end != null && next.toInstant().isAfter(end)) ? null : next.toInstant();
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    public Object invoke(Object schedule) {
        IFn inst = (IFn) const__0.getRawRoot();
        Instant now = (Instant) inst.invoke(((IFn) const__1.getRawRoot()).invoke());
        Object type = RT.get(schedule, RT.keyword(null, "run_type"));
        return "now".equals(type) ? now
                : "once".equals(type) ? inst.invoke(RT.get(schedule, RT.keyword(null, "run_at"))) : nextFire(schedule, now);
    }
}
