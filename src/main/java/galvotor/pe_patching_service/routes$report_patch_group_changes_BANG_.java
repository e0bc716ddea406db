/*
 * Sends activity events for a patch group update on another thread through future-call, so the
 * caller gets a future back at once. The map m supplies the report function, the user, the group
 * id and name, the parsed body, and the old and new values. For each plain field that the body
 * contains and whose old and new values differ, one update event is reported, with both values
 * passed through format-value-for-activity. For each window list that the body contains,
 * report-window-changes! works out which windows were added and which were removed.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Asynchronously reports each changed field and window of a patch group update; the future. */
public final class routes$report_patch_group_changes_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "future-call"),
            const__1 = RT.var("galvotor.pe-patching-service.routes", "report-window-changes!"),
            const__2 = RT.var("galvotor.pe-patching-service.utils", "format-value-for-activity");
    /**
     * :name is used twice: it is one of the compared fields, and it is the event key that carries
     * the group's name rather than the field's value.
     */
    public static final Keyword const__3 = RT.keyword(null, "name");
    public static final Keyword[] FIELDS = {const__3, RT.keyword(null, "description"), RT.keyword(null, "node_list")},
            WINDOWS = {RT.keyword(null, "maintenance_windows"), RT.keyword(null, "blackout_windows")};

    public Object invoke(Object m) {
        IFn report = (IFn) RT.get(m, RT.keyword(null, "report-activity!")), fmt = (IFn) const__2.getRawRoot();
        Object user = RT.get(m, RT.keyword(null, "user")), id = RT.get(m, RT.keyword(null, "patch-group-id"));
        Object name = RT.get(m, RT.keyword(null, "patch-group-name")), body = RT.get(m, RT.keyword(null, "parsed-body"));
        Object old = RT.get(m, RT.keyword(null, "old-values")), updated = RT.get(m, RT.keyword(null, "new-values"));
        // Only :db is read from m inside the task; every other input is taken from m before the
        // future starts.
        return ((IFn) const__0.getRawRoot()).invoke(new AFunction() {
            public Object invoke() {
                for (Keyword k : FIELDS) {
                    Object a = RT.get(old, k), b = RT.get(updated, k);
                    // A field is reported only when the body contains its key, so a field left out
                    // of the request is never reported even if the stored values differ. For
                    // example, body {:name "b"} with old name "a" gives one event with field
                    // "name", old "a" and new "b".
                    if (RT.booleanCast(RT.contains(body, k)) && !Util.equiv(a, b))
                        report.invoke(user, RT.map(RT.keyword(null, "type"), "patch-group", RT.keyword(null, "id"),
                                String.valueOf(id), const__3, name, RT.keyword(null, "action"), "update",
                                RT.keyword(null, "field"), k.getName(), RT.keyword(null, "old"), fmt.invoke(a),
                                RT.keyword(null, "new"), fmt.invoke(b)));
                }
                // Index 0 of WINDOWS maps to "maintenance" and index 1 maps to "blackout", so the
                // order of WINDOWS must match the ternary below.
                for (int i = 0; i < WINDOWS.length; i++)
                    if (RT.booleanCast(RT.contains(body, WINDOWS[i])))
                        ((IFn) const__1.getRawRoot()).invoke(report, user, RT.get(m, RT.keyword(null, "db")), id, name,
                                RT.get(old, WINDOWS[i]), RT.get(updated, WINDOWS[i]), i == 0 ? "maintenance" : "blackout");
                return null;
            }
        });
    }
}
