/*
 * Handles list-patch-groups: after the view permission check, takes the groups from
 * list-patch-groups, attaches windows with with-windows and shapes each with
 * patch-group->response.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Every patch group, with its windows, ordered by name. */
public final class routes$handle_list_patch_groups extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes";
    public static final Var const__0 = RT.var(NS, "check-view-permission!"),
            const__1 = RT.var("galvotor.pe-patching-service.patch-groups", "list-patch-groups"),
            const__2 = RT.var("galvotor.pe-patching-service.windows", "with-windows"),
            const__3 = RT.var(NS, "patch-group->response"), const__4 = RT.var(NS, "json-response");
    public static final Keyword const__5 = RT.keyword(null, "db"), const__6 = RT.keyword(null, "is-permitted?");

    public Object invoke(Object options, Object request) {
        Object db = RT.get(options, const__5);
        ((IFn) const__0.getRawRoot()).invoke(RT.get(options, const__6), request);
        // A transient vector collects the shaped groups and is made persistent once at the end;
        // conj keeps the order that list-patch-groups returned.
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        // with-windows is called once per group, each time with the db.
        for (ISeq s = RT.seq(((IFn) const__1.getRawRoot()).invoke(db)); s != null; s = s.next())
            out = out.conj(((IFn) const__3.getRawRoot()).invoke(((IFn) const__2.getRawRoot()).invoke(db, s.first())));
        return ((IFn) const__4.getRawRoot()).invoke(200, out.persistent());
    }
}
