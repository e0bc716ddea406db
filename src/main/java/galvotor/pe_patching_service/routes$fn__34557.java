/*
 * Builds the remaining command request schemas and interns them through the shared def helper. A
 * block of window-ignore flags, timezone and options is extended into the job schemas. The
 * schedule fields are shared by the job and run-time schemas. The job-like schemas are wrapped in
 * a constraint that a once job carries run_at and a recurring job carries cron.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

import java.time.ZoneId;
import java.util.function.Predicate;
import org.quartz.CronExpression;

/**
 * Defines the request-body schemas of the patch job, patch-job defaults, run time, schedule
 * warning and subscription commands.
 */
public final class routes$fn__34557 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "convertToInstant");
    public static final Keyword const__1 = RT.keyword(null, "run_type");
    public static final Keyword const__2 = RT.keyword(null, "run_at");
    public static final Keyword const__3 = RT.keyword(null, "cron");
    public static final Keyword const__4 = RT.keyword(null, "id");
    public static final Keyword const__5 = RT.keyword(null, "patch_group_id");

    /**
     * Looks up a schema.core var by name. With no args its value is returned as is (e.g. Str);
     * otherwise it is called with args, e.g. s("enum", "now", "once", "recurring").
     */
    static Object s(String name, Object... args) {
        Object v = RT.var("schema.core", name).getRawRoot();
        return args.length == 0 ? v : ((IFn) v).applyTo(RT.seq(args));
    }

    /** A schema of the strings p accepts without throwing. */
    static Object pred(String name, Predicate<String> p) {
        // Non-strings fail, and any runtime exception from p counts as failure. So an unknown zone
        // passed to ZoneId.of, or an unparsable timestamp, rejects the value instead of
        // propagating. The symbol names the predicate in validation errors.
        return s("pred", new AFunction() {
            public Object invoke(Object x) {
                try {
                    return x instanceof String && p.test((String) x);
                } catch (RuntimeException e) {
                    return false;
                }
            }
        }, Symbol.intern(name));
    }

    static Object opt(String k) {
        return s("optional-key", RT.keyword(null, k));
    }

    public Object invoke() {
        Object str = s("Str"), bool = s("Bool"), anyMap = RT.map(s("Keyword"), s("Any"));
        // A timestamp is valid when convertToInstant turns it into a non-nil value.
        Object time = pred("iso-8601-time", t -> ((IFn) const__0.getRawRoot()).invoke(t) != null);
        Object zone = pred("timezone", z -> ZoneId.of(z) != null);
        IPersistentMap ignores = RT.map(opt("ignore_maintenance_windows"), bool, opt("ignore_blackout_windows"), bool);
        IPersistentMap defaults = ignores.assoc(opt("timezone"), zone).assoc(opt("options"), anyMap);
        IPersistentMap schedule = RT.map(const__1, s("enum", "now", "once", "recurring"), opt("run_at"), time,
                opt("cron"), pred("cron", CronExpression::isValidExpression), opt("series_end"), time,
                opt("timezone"), zone);
        IFn complete = new AFunction() {
            public Object invoke(Object m) {
                Object type = RT.get(m, const__1);
                // once needs run_at and recurring needs cron; "now" and any other run_type pass
                // this check.
                return "once".equals(type) ? RT.get(m, const__2) != null
                        : !"recurring".equals(type) || RT.get(m, const__3) != null;
            }
        };
        Symbol why = Symbol.intern("run-time-for-run-type");
        IPersistentMap job = defaults.assoc(const__5, str).assoc(opt("name"), s("maybe", str));
        // The schedule fields are copied in last. timezone appears in both maps with the same zone
        // schema, so the copy changes nothing there.
        for (Object e : schedule) job = job.assoc(((IMapEntry) e).key(), ((IMapEntry) e).val());
        routes$fn__34531.def("CreatePatchJobRequest", s("constrained", job, complete, why));
        routes$fn__34531.def("UpdatePatchJobRequest", s("constrained", job.assoc(const__4, str), complete, why));
        routes$fn__34531.def("IdRequest", RT.map(const__4, str));
        routes$fn__34531.def("PatchJobDefaultsRequest", defaults);
        routes$fn__34531.def("ValidateRunTimeRequest", RT.map(const__5, str, const__2, time));
        // The same schedule rules plus an optional integer count, without patch_group_id.
        routes$fn__34531.def("ResolveJobRunTimesRequest",
                s("constrained", schedule.assoc(opt("count"), s("Int")), complete, why));
        // Not constrained: a patch_group_id and a vector of timestamps are required, plus the
        // optional ignore flags.
        routes$fn__34531.def("CheckJobScheduleWarningsRequest",
                ignores.assoc(const__5, str).assoc(RT.keyword(null, "timestamps"), RT.vector(time)));
        IPersistentMap sub = RT.map(opt("enabled"), bool, opt("credentials"), anyMap);
        // Rejects empty and whitespace-only service names.
        Object name = pred("non-blank", n -> !n.isBlank());
        routes$fn__34531.def("CreateSubscriptionRequest", sub.assoc(RT.keyword(null, "service_name"), name));
        // Create requires service_name. Update requires id and lets service_name be omitted, but
        // not blank when it is given.
        routes$fn__34531.def("UpdateSubscriptionRequest", sub.assoc(const__4, str).assoc(opt("service_name"), name));
        return null;
    }
}
