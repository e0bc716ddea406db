/*
 * Reshapes a patch job for output. The five schedule columns are removed from the top level of
 * output and regrouped under a single :schedule map built from patch_job, together with derived
 * start and end dates. That map goes through remove-nil-fields before it is nested.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/**
 * Moves a patch job's schedule columns of output into its :schedule section, with the start and
 * end dates and, for an active recurring job, the next run.
 */
public final class routes$build_schedule_section extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "convertToLocalDate");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.routes", "calculate-job-timestamp");
    public static final Var const__2 = RT.var("galvotor.pe-patching-service.utils", "remove-nil-fields");
    public static final Keyword const__3 = RT.keyword(null, "run_type");
    public static final Keyword const__4 = RT.keyword(null, "run_at");
    public static final Keyword const__5 = RT.keyword(null, "cron");
    public static final Keyword const__6 = RT.keyword(null, "series_end");
    public static final Keyword const__7 = RT.keyword(null, "timezone");

    private static Object date(Object d) {
        // convertToLocalDate casts to java.util.Date, so run_at and series_end must be Dates or
        // nil (a java.sql.Timestamp qualifies). The result is the ISO text of the UTC calendar
        // date.
        Object ld = ((IFn) const__0.getRawRoot()).invoke(d);
        return ld == null ? null : ld.toString();
    }

    public Object invoke(Object output, Object patch_job) {
        Object type = RT.get(patch_job, const__3);
        // next_run_at is computed only for a recurring job that is not marked :done. One-off and
        // finished jobs get nil here.
        boolean next = "recurring".equals(type) && !RT.booleanCast(RT.get(patch_job, RT.keyword(null, "done")));
        Object schedule = ((IFn) const__2.getRawRoot()).invoke(RT.mapUniqueKeys(
                const__3, type,
                const__7, RT.get(patch_job, const__7),
                const__4, RT.get(patch_job, const__4),
                const__5, RT.get(patch_job, const__5),
                const__6, RT.get(patch_job, const__6),
                RT.keyword(null, "start_date"), date(RT.get(patch_job, const__4)),
                RT.keyword(null, "end_date"), date(RT.get(patch_job, const__6)),
                RT.keyword(null, "next_run_at"), next ? ((IFn) const__1.getRawRoot()).invoke(patch_job) : null));
        IPersistentMap out = (IPersistentMap) output;
        // The columns are removed from output but read from patch_job, so the schedule values come
        // from patch_job even if output held different ones.
        for (Keyword k : new Keyword[]{const__3, const__4, const__5, const__6, const__7}) out = out.without(k);
        return out.assoc(RT.keyword(null, "schedule"), schedule);
    }
}
