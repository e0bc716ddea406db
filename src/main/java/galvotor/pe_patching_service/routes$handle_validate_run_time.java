/*
 * Takes db, request and the permission function directly, requires patching:edit and resolves the
 * body's patch_group_id through find-patch-group!. It converts run_at to an Instant and passes the
 * group's maintenance and blackout windows, together with that single time, to
 * compute-schedule-warnings. It answers 200 with run_at, the warnings and valid.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

import java.time.Instant;

/**
 * Validates a run time for a patch group: valid when it is in the future and no window warns
 * about it (outside every maintenance window, inside a blackout window); answers the warnings.
 */
public final class routes$handle_validate_run_time extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes";
    public static final Var const__0 = RT.var(NS, "check-permission!");
    public static final Var const__1 = RT.var(NS, "parse-body");
    public static final Var const__2 = RT.var(NS, "ValidateRunTimeRequest");
    public static final Var const__3 = RT.var(NS, "find-patch-group!");
    public static final Var const__4 = RT.var(NS, "convertToInstant");
    public static final Var const__5 = RT.var("galvotor.pe-patching-service.utils", "get-time-now");
    public static final Var const__6 = RT.var("galvotor.pe-patching-service.windows", "get-windows-for-patch-group");
    public static final Var const__7 = RT.var(NS, "compute-schedule-warnings");
    public static final Var const__8 = RT.var(NS, "json-response");
    public static final Keyword const__9 = RT.keyword(null, "run_at");

    public Object invoke(Object db, Object request, Object is_permitted_fn) {
        ((IFn) const__0.getRawRoot()).invoke(is_permitted_fn, request, "patching:edit");
        Object body = ((IFn) const__1.getRawRoot()).invoke(request, const__2.getRawRoot());
        // The windows are looked up by the id of the row that was found, not the raw body value.
        Object pg_id = RT.get(((IFn) const__3.getRawRoot()).invoke(db, RT.get(body, RT.keyword(null, "patch_group_id"))),
                RT.keyword(null, "id"));
        IFn inst = (IFn) const__4.getRawRoot(), windows = (IFn) const__6.getRawRoot();
        // convertToInstant must yield an Instant here, since the result is cast and later compared
        // with isAfter.
        Instant t = (Instant) inst.invoke(RT.get(body, const__9));
        // The time goes in as a one-element vector, so the warnings concern only this run time.
        Object warnings = ((IFn) const__7.getRawRoot()).invoke(windows.invoke(db, pg_id, "maintenance"),
                windows.invoke(db, pg_id, "blackout"), RT.vector(t), false, false);
        // The current time goes through the same conversion so both sides are Instants. isAfter is
        // strict, so a run time equal to now is not valid.
        boolean future = t.isAfter((Instant) inst.invoke(((IFn) const__5.getRawRoot()).invoke()));
        return ((IFn) const__8.getRawRoot()).invoke(200, RT.map(const__9, t,
                RT.keyword(null, "valid"), future && RT.count(warnings) == 0, RT.keyword(null, "warnings"), warnings));
    }
}
