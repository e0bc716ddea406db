/*
 * Builds one patch-group activity event for a single window and hands it, together with the user,
 * to report_activity_fn along with report_activity_BANG_. The group id and the window id are
 * turned into strings with String.valueOf, so a null id becomes "null".
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Reports a single window addition or removal to the activity service, through report-activity-fn. */
public final class routes$report_single_window_change_BANG_ extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "type"), const__1 = RT.keyword(null, "id"),
            const__2 = RT.keyword(null, "name"), const__3 = RT.keyword(null, "action"),
            const__4 = RT.keyword(null, "window_type"), const__5 = RT.keyword(null, "window_id"),
            const__6 = RT.keyword(null, "window_name");

    /**
     * The arguments arrive in the order report-window-changes! passes them: its SEND function, the
     * real report function, the user, the group id and name, the window id and name, the window
     * type and the action.
     */
    public Object invoke(Object report_activity_fn, Object report_activity_BANG_, Object user, Object patch_group_id,
                         Object patch_group_name, Object id, Object name, Object window_type, Object action) {
        return ((IFn) report_activity_fn).invoke(report_activity_BANG_, user, RT.map(const__0, "patch-group",
                const__1, String.valueOf(patch_group_id), const__2, patch_group_name, const__3, action,
                const__4, window_type, const__5, String.valueOf(id), const__6, name));
    }
}
