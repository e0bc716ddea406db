/*
 * Handles get-patch-group: view permission, then find-patch-group! for the path id, with-windows
 * to attach the group's windows, and patch-group->response to shape the 200 answer.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** One patch group, with its windows (404 when there is none with id). */
public final class routes$handle_get_patch_group extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes";
    public static final Var const__0 = RT.var(NS, "check-view-permission!"),
            const__1 = RT.var(NS, "find-patch-group!"),
            const__2 = RT.var("galvotor.pe-patching-service.windows", "with-windows"),
            const__3 = RT.var(NS, "patch-group->response"), const__4 = RT.var(NS, "json-response");
    public static final Keyword const__5 = RT.keyword(null, "db"), const__6 = RT.keyword(null, "is-permitted?");

    public Object invoke(Object options, Object request, Object id) {
        Object db = RT.get(options, const__5);
        ((IFn) const__0.getRawRoot()).invoke(RT.get(options, const__6), request);
        // with-windows receives the db along with the group that find-patch-group! returned.
        Object pg = ((IFn) const__2.getRawRoot()).invoke(db, ((IFn) const__1.getRawRoot()).invoke(db, id));
        // Each element of the list-patch-groups answer is shaped by the same
        // patch-group->response.
        return ((IFn) const__4.getRawRoot()).invoke(200, ((IFn) const__3.getRawRoot()).invoke(pg));
    }
}
