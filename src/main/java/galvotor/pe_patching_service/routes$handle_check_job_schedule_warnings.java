/*
 * Answers the check-job-schedule-warnings command. After the patching:edit check it validates the
 * body, resolves the patch group and loads its maintenance and blackout windows. It then passes
 * them, with the requested timestamps and ignore flags, to compute-schedule-warnings. The result
 * is returned with status 200 as {"warnings": [...]}, an empty vector when nothing is flagged.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Answers the window warnings of a patch group's run times (see compute-schedule-warnings). */
public final class routes$handle_check_job_schedule_warnings extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes";
    public static final Var const__0 = RT.var(NS, "check-permission!");
    public static final Var const__1 = RT.var(NS, "parse-body");
    public static final Var const__2 = RT.var(NS, "CheckJobScheduleWarningsRequest");
    public static final Var const__3 = RT.var(NS, "find-patch-group!");
    public static final Var const__4 = RT.var(NS, "convertToInstant");
    public static final Var const__5 = RT.var("galvotor.pe-patching-service.windows", "get-windows-for-patch-group");
    public static final Var const__6 = RT.var(NS, "compute-schedule-warnings");
    public static final Var const__7 = RT.var(NS, "json-response");
    public static final Var const__8 = RT.var("clojure.core", "mapv");

    public Object invoke(Object options, Object request) {
        Object db = RT.get(options, RT.keyword(null, "db"));
        ((IFn) const__0.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "is-permitted?")), request,
                "patching:edit");
        // parse-body runs only after the patching:edit check, so a caller without that permission
        // is refused before the body is read.
        Object body = ((IFn) const__1.getRawRoot()).invoke(request, const__2.getRawRoot());
        // find-patch-group! reports not-found for an unknown or malformed id. The stored group's
        // :id, not the body's string, keys the window lookups.
        Object pg_id = RT.get(((IFn) const__3.getRawRoot()).invoke(db, RT.get(body, RT.keyword(null, "patch_group_id"))),
                RT.keyword(null, "id"));
        IFn windows = (IFn) const__5.getRawRoot();
        // The timestamps were validated as parseable and are converted to Instants here, so
        // covers? receives Instants rather than strings.
        Object warnings = ((IFn) const__6.getRawRoot()).invoke(windows.invoke(db, pg_id, "maintenance"),
                windows.invoke(db, pg_id, "blackout"),
                ((IFn) const__8.getRawRoot()).invoke(const__4.getRawRoot(),
                        RT.get(body, RT.keyword(null, "timestamps"))),
                RT.get(body, RT.keyword(null, "ignore_maintenance_windows")),
                RT.get(body, RT.keyword(null, "ignore_blackout_windows")));
        return ((IFn) const__7.getRawRoot()).invoke(200, RT.map(RT.keyword(null, "warnings"), warnings));
    }
}
