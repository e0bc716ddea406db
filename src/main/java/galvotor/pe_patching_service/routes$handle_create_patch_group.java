/*
 * Handles a create-patch-group request in a fixed order: edit permission, body parse, name and
 * window-id checks, then one JDBC transaction that inserts the group, stores its maintenance and
 * blackout windows and claims a create-node-group operation. The transaction callback hands the
 * group id and the operation id out through a two-slot array. The operation is dispatched, the
 * activity reported and both ids answered only after the transaction has returned.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Creates a patch group and dispatches its create-node-group operation after the transaction. */
public final class routes$handle_create_patch_group extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes", W = "galvotor.pe-patching-service.windows";
    public static final Var const__0 = RT.var(NS, "check-permission!"), const__1 = RT.var(NS, "parse-body"),
            const__2 = RT.var(NS, "CreatePatchGroupRequest"), const__3 = RT.var(NS, "check-patch-group-name!"),
            const__4 = RT.var(W, "check-window-ids!"), const__5 = RT.var(W, "set-patch-group-windows!"),
            const__6 = RT.var("clojure.java.jdbc", "db-transaction*"),
            const__7 = RT.var("clojure.java.jdbc", "db-set-rollback-only!"),
            const__8 = RT.var("galvotor.pe-patching-service.patch-groups", "insert-patch-group!"),
            const__9 = RT.var(NS, "claim-and-queue-create-node-group-operation!"),
            const__10 = RT.var(NS, "conflict-response"),
            const__11 = RT.var("galvotor.pe-patching-service.operations", "dispatch-operation"),
            const__12 = RT.var(NS, "json-response");
    public static final Keyword const__13 = RT.keyword(null, "db"), const__14 = RT.keyword(null, "name"),
            const__15 = RT.keyword(null, "description"), const__16 = RT.keyword(null, "node_list"),
            const__17 = RT.keyword(null, "id");

    public Object invoke(Object options, Object request) {
        Object db = RT.get(options, const__13);
        ((IFn) const__0.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "is-permitted?")), request, "patching:edit");
        Object body = ((IFn) const__1.getRawRoot()).invoke(request, const__2.getRawRoot());
        Object name = RT.get(body, const__14), nodes = RT.get(body, const__16);
        ((IFn) const__3.getRawRoot()).invoke(db, name, null);
        // Both window functions are read once here; set is captured by the transaction callback
        // below, which can only use effectively final locals.
        IFn check = (IFn) const__4.getRawRoot(), set = (IFn) const__5.getRawRoot();
        // Window ids are checked against the db before the transaction opens, and the checked
        // results, not the raw body lists, are what gets stored.
        Object mw = check.invoke(db, "maintenance", RT.get(body, RT.keyword(null, "maintenance_windows")));
        Object bw = check.invoke(db, "blackout", RT.get(body, RT.keyword(null, "blackout_windows")));
        Object user = RT.get(request, RT.keyword(null, "subject"));
        // Slot 0 receives the new group id and slot 1 the operation id; an array is needed because
        // the anonymous callback cannot assign the enclosing locals.
        Object[] out = new Object[2];
        ((IFn) const__6.getRawRoot()).invoke(db, new AFunction() {
            public Object invoke(Object tx) {
                // A missing node_list is stored as an empty vector; description is passed on as
                // given, possibly null.
                out[0] = RT.get(((IFn) const__8.getRawRoot()).invoke(tx, RT.map(const__14, name, const__15,
                        RT.get(body, const__15), const__16, nodes == null ? PersistentVector.EMPTY : nodes)), const__17);
                set.invoke(tx, out[0], "maintenance", mw);
                set.invoke(tx, out[0], "blackout", bw);
                out[1] = ((IFn) const__9.getRawRoot()).invoke(tx, out[0], RT.get(user, RT.keyword(null, "login")), null);
                // A null operation id marks the transaction rollback-only, which undoes the group
                // row and its windows.
                return out[1] == null ? ((IFn) const__7.getRawRoot()).invoke(tx) : null;
            }
        });
        // A null out[1] here means the rollback path ran, so nothing is dispatched for a group
        // that was never committed.
        if (out[1] == null) return ((IFn) const__10.getRawRoot()).invoke(name);
        ((IFn) const__11.getRawRoot()).invoke(options, out[1]);
        routes$fn__34531.report(options, user, out[0], name, "create");
        return ((IFn) const__12.getRawRoot()).invoke(200, RT.map(const__17, out[0], RT.keyword(null, "operation_id"), out[1]));
    }
}
