/*
 * Merges the stored patch-job defaults with the request body, the body winning on each key both
 * have. The merged map is turned into a row with typed values: patch_group_id as a UUID, run_at
 * and series_end as SQL Timestamps, and both ignore flags as booleans.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

import java.sql.Timestamp;
import java.time.Instant;

/** The jobs row a create/update body describes, the stored patch-job defaults filling what it omits. */
public final class routes$extract_job_data extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.patch-jobs", "get-patch-job-defaults");
    public static final Var const__1 = RT.var("clojure.core", "merge");
    public static final Var const__2 = RT.var("galvotor.pe-patching-service.routes", "calculate-job-timestamp");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.routes", "convertToInstant");
    public static final Var const__4 = RT.var("galvotor.pe-patching-service.utils", "str->uuid");
    public static final Keyword const__5 = RT.keyword(null, "patch_group_id");
    public static final Keyword const__6 = RT.keyword(null, "name");
    public static final Keyword const__7 = RT.keyword(null, "run_type");
    public static final Keyword const__9 = RT.keyword(null, "cron");
    public static final Keyword const__10 = RT.keyword(null, "series_end");
    public static final Keyword const__11 = RT.keyword(null, "timezone");
    public static final Keyword const__12 = RT.keyword(null, "options");
    public static final Keyword const__13 = RT.keyword(null, "ignore_maintenance_windows");
    public static final Keyword const__14 = RT.keyword(null, "ignore_blackout_windows");

    /**
     * ts accepts only Instants or nil, which is what calculate-job-timestamp and convertToInstant
     * return here.
     */
    private static Timestamp ts(Object i) {
        return i == null ? null : Timestamp.from((Instant) i);
    }

    public Object invoke(Object parsed_body, Object db) {
        // merge applies the defaults first, so a body key set to nil still overrides a default
        // value.
        Object m = ((IFn) const__1.getRawRoot()).invoke(((IFn) const__0.getRawRoot()).invoke(db), parsed_body);
        // run_at is not copied but derived by calculate-job-timestamp from run_type: the current
        // time for "now", the given run_at for "once", and the next cron fire for "recurring". The
        // "UTC" and empty-map fallbacks apply only when the key is absent from both maps; a key
        // present with nil keeps nil.
        return RT.mapUniqueKeys(
                const__5, ((IFn) const__4.getRawRoot()).invoke(RT.get(m, const__5)),
                const__6, RT.get(m, const__6),
                const__7, RT.get(m, const__7),
                RT.keyword(null, "run_at"), ts(((IFn) const__2.getRawRoot()).invoke(m)),
                const__9, RT.get(m, const__9),
                const__10, ts(((IFn) const__3.getRawRoot()).invoke(RT.get(m, const__10))),
                const__11, RT.get(m, const__11, "UTC"),
                const__12, RT.get(m, const__12, RT.map()),
                const__13, RT.booleanCast(RT.get(m, const__13)),
                const__14, RT.booleanCast(RT.get(m, const__14)));
    }
}
