package galvotor.pe_patching_service;

import clojure.lang.*;

/**
 * Aggregates schedule warnings across timestamps: "outside-maintenance-window" for those no
 * maintenance window covers (when there are any), "inside-blackout-window" for those a blackout
 * window covers; each kind at most once with all its :timestamps, unless its ignore flag is set.
 */
public final class routes$compute_schedule_warnings extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.windows", "covers?");
    public static final Keyword const__1 = RT.keyword(null, "kind");
    public static final Keyword const__2 = RT.keyword(null, "timestamps");

    private static boolean covered(Object windows, Object t) {
        for (ISeq s = RT.seq(windows); s != null; s = s.next()) {
            if (RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(s.first(), t))) return true;
        }
        return false;
    }

    public Object invoke(Object maint_windows, Object blackout_windows, Object timestamps,
                         Object ignore_maint_QMARK_, Object ignore_blackout_QMARK_) {
        boolean maint = !RT.booleanCast(ignore_maint_QMARK_) && RT.seq(maint_windows) != null;
        boolean blackout = !RT.booleanCast(ignore_blackout_QMARK_);
        PersistentVector outside = PersistentVector.EMPTY, inside = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(timestamps); s != null; s = s.next()) {
            if (maint && !covered(maint_windows, s.first())) outside = outside.cons(s.first());
            if (blackout && covered(blackout_windows, s.first())) inside = inside.cons(s.first());
        }
        PersistentVector r = PersistentVector.EMPTY;
        if (outside.count() > 0) r = r.cons(RT.map(const__1, "outside-maintenance-window", const__2, outside));
        if (inside.count() > 0) r = r.cons(RT.map(const__1, "inside-blackout-window", const__2, inside));
        return r;
    }
}
