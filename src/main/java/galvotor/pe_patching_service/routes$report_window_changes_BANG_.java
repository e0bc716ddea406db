/*
 * Compares the old and new window id collections of a patch group and reports each difference. Ids
 * found only in new_windows are reported as "add-window", and then ids found only in old_windows
 * as "remove-window". The name of each reported id is looked up with get-window against db. The
 * event then goes through report-single-window-change!, which calls SEND to reach the report
 * function.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Reports additions and removals of windows (ids in old-windows, new-windows) to/from a patch group. */
public final class routes$report_window_changes_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "report-single-window-change!"),
            const__1 = RT.var("galvotor.pe-patching-service.windows", "get-window");
    public static final Keyword const__2 = RT.keyword(null, "name");
    public static final Var const__3 = RT.var("clojure.core", "set");
    /**
     * SEND is an adapter that receives the report function, the user and the event, and calls the
     * report function with the last two.
     */
    public static final AFunction SEND = new AFunction() {
        public Object invoke(Object report, Object user, Object event) {
            return ((IFn) report).invoke(user, event);
        }
    };

    void report(Object report, Object user, Object db, Object pgId, Object pgName, Object ids, Object otherIds,
                Object type, String action) {
        // otherIds becomes a set so each membership check is a lookup. A nil collection gives an
        // empty set, so then every id in ids is reported.
        IPersistentSet others = (IPersistentSet) ((IFn) const__3.getRawRoot()).invoke(otherIds);
        for (ISeq s = RT.seq(ids); s != null; s = s.next()) {
            Object id = s.first();
            // Example: old [1 2] and new [2 3] give add-window for 3 and, in the second pass,
            // remove-window for 1. Id 2 is in both and is not reported. An id repeated in ids is
            // reported once per occurrence.
            if (!others.contains(id))
                ((IFn) const__0.getRawRoot()).invoke(SEND, report, user, pgId, pgName, id,
                        RT.get(((IFn) const__1.getRawRoot()).invoke(db, id), const__2), type, action);
        }
    }

    public Object invoke(Object report_activity_BANG_, Object user, Object db, Object patch_group_id,
                         Object patch_group_name, Object old_windows, Object new_windows, Object window_type) {
        // All additions are reported before any removal.
        report(report_activity_BANG_, user, db, patch_group_id, patch_group_name, new_windows, old_windows,
                window_type, "add-window");
        report(report_activity_BANG_, user, db, patch_group_id, patch_group_name, old_windows, new_windows,
                window_type, "remove-window");
        return null;
    }
}
