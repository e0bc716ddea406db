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
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.utils", "safe-str->uuid");
    public static final Var const__4 = RT.var("galvotor.pe-patching-service.patch-groups", "get-patch-group");
    public static final Var const__5 = RT.var(NS, "handle-missing-patch-group");
    public static final Var const__6 = RT.var(NS, "convertToInstant");
    public static final Var const__7 = RT.var("galvotor.pe-patching-service.utils", "get-time-now");
    public static final Var const__8 = RT.var("galvotor.pe-patching-service.windows", "get-windows-for-patch-group");
    public static final Var const__9 = RT.var(NS, "compute-schedule-warnings");
    public static final Var const__10 = RT.var(NS, "json-response");
    public static final Keyword const__11 = RT.keyword(null, "patch_group_id");
    public static final Keyword const__12 = RT.keyword(null, "run_at");

    public Object invoke(Object db, Object request, Object is_permitted_fn) {
        ((IFn) const__0.getRawRoot()).invoke(is_permitted_fn, request, "patching:edit");
        Object body = ((IFn) const__1.getRawRoot()).invoke(request, const__2.getRawRoot());
        Object pg_id = ((IFn) const__3.getRawRoot()).invoke(RT.get(body, const__11));
        if (((IFn) const__4.getRawRoot()).invoke(db, pg_id) == null)
            ((IFn) const__5.getRawRoot()).invoke(RT.get(body, const__11));
        IFn inst = (IFn) const__6.getRawRoot(), windows = (IFn) const__8.getRawRoot();
        Instant t = (Instant) inst.invoke(RT.get(body, const__12));
        Object warnings = ((IFn) const__9.getRawRoot()).invoke(windows.invoke(db, pg_id, "maintenance"),
                windows.invoke(db, pg_id, "blackout"), RT.vector(t), false, false);
        boolean future = t.isAfter((Instant) inst.invoke(((IFn) const__7.getRawRoot()).invoke()));
        return ((IFn) const__10.getRawRoot()).invoke(200, RT.map(const__12, t,
                RT.keyword(null, "valid"), future && RT.count(warnings) == 0, RT.keyword(null, "warnings"), warnings));
    }
}
