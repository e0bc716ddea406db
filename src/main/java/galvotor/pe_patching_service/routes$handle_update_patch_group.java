/*
 * Applies a partial update to a patch group. Every check runs before any write: the name when
 * given, each window list given (into the windows map) and the wait for the group to be claimable.
 * One transaction then claims the group and queues a create-node-group operation when the node set
 * or name changes, writes name, description and node_list, and replaces each window list given.
 * After commit it dispatches the operation and, when options carry report-activity!, reports old
 * and new values.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Updates a patch group; changed nodes or name dispatch a new create-node-group operation; 409 when busy. */
public final class routes$handle_update_patch_group extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes", W = "galvotor.pe-patching-service.windows",
            PG = "galvotor.pe-patching-service.patch-groups";
    public static final Var const__0 = RT.var(NS, "check-permission!"), const__1 = RT.var(NS, "parse-body"),
            const__2 = RT.var(NS, "UpdatePatchGroupRequest"), const__3 = RT.var(NS, "find-patch-group!"),
            const__4 = RT.var(NS, "check-patch-group-name!"), const__5 = RT.var(W, "check-window-ids!"),
            const__6 = RT.var(W, "with-windows"), const__7 = RT.var(W, "set-patch-group-windows!"),
            const__8 = RT.var(PG, "await-patch-group-claimable!"), const__9 = RT.var(NS, "conflict-response"),
            const__10 = RT.var("clojure.java.jdbc", "db-transaction*"),
            const__11 = RT.var(NS, "claim-and-queue-create-node-group-operation!"),
            const__12 = RT.var(PG, "update-patch-group!"),
            const__13 = RT.var("galvotor.pe-patching-service.operations", "dispatch-operation"),
            const__14 = RT.var(NS, "report-patch-group-changes!"), const__15 = RT.var(NS, "json-response"),
            const__16 = RT.var("clojure.core", "select-keys"), const__17 = RT.var("clojure.core", "set"),
            const__18 = RT.var("clojure.core", "merge");
    public static final Keyword const__19 = RT.keyword(null, "db"), const__20 = RT.keyword(null, "report-activity!"),
            const__21 = RT.keyword(null, "id"), const__22 = RT.keyword(null, "name"),
            const__23 = RT.keyword(null, "node_list"), const__24 = RT.keyword(null, "maintenance_windows"),
            const__25 = RT.keyword(null, "blackout_windows");
    public static final Object const__26 = RT.vector(const__22, RT.keyword(null, "description"), const__23);

    public Object invoke(Object options, Object request) {
        Object db = RT.get(options, const__19);
        ((IFn) const__0.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "is-permitted?")), request, "patching:edit");
        Object body = ((IFn) const__1.getRawRoot()).invoke(request, const__2.getRawRoot());
        // An explicit null node_list becomes an empty vector, so it counts as present and clears
        // the nodes. An absent key stays absent and leaves the nodes alone.
        if (RT.booleanCast(RT.contains(body, const__23)) && RT.get(body, const__23) == null)
            body = RT.assoc(body, const__23, PersistentVector.EMPTY);
        // The old row carries its windows through with-windows, so old-values and the merged
        // new-values in the report include them.
        Object old = ((IFn) const__6.getRawRoot()).invoke(db,
                ((IFn) const__3.getRawRoot()).invoke(db, RT.get(body, const__21)));
        Object id = RT.get(old, const__21), name = RT.get(old, const__22);
        // The name is checked only when the key is present, and the group's own id is passed
        // along.
        if (RT.booleanCast(RT.contains(body, const__22)))
            ((IFn) const__4.getRawRoot()).invoke(db, RT.get(body, const__22), id);
        Object windows = RT.map();
        // windows ends up holding only the window keys present in the body. For example, a body
        // with just blackout_windows gives a one-entry map checked under the type "blackout".
        for (Keyword k : new Keyword[]{const__24, const__25})
            if (RT.booleanCast(RT.contains(body, k)))
                windows = RT.assoc(windows, k, ((IFn) const__5.getRawRoot()).invoke(db,
                        k == const__24 ? "maintenance" : "blackout", RT.get(body, k)));
        if (!RT.booleanCast(((IFn) const__8.getRawRoot()).invoke(db, id)))
            return ((IFn) const__9.getRawRoot()).invoke(name);
        IFn set = (IFn) const__17.getRawRoot();
        // changes keeps whichever of name, description and node_list the body has. ws is an
        // effectively final copy of windows, which the anonymous class needs because windows is
        // reassigned above.
        Object changes = ((IFn) const__16.getRawRoot()).invoke(body, const__26), ws = windows;
        // Node lists compare as sets, so ["a","b"] against old ["b","a","a"] is no change. A name
        // equal to the old name is also no change. Either a real node change or a real name change
        // sets node_group.
        boolean node_group = RT.booleanCast(RT.contains(body, const__23))
                && !Util.equiv(set.invoke(RT.get(body, const__23)), set.invoke(RT.get(old, const__23)))
                || RT.booleanCast(RT.contains(body, const__22)) && !Util.equiv(RT.get(body, const__22), name);
        Object user = RT.get(request, RT.keyword(null, "subject"));
        // A one-slot array lets the transaction function hand the queued operation back out.
        Object[] op = new Object[1];
        boolean ok = RT.booleanCast(((IFn) const__10.getRawRoot()).invoke(db, new AFunction() {
            public Object invoke(Object tx) {
                // The claim happens only when node_group is true. When claim-and-queue returns
                // nil, the function returns false before any write, so the transaction changes
                // nothing.
                if (node_group && (op[0] = ((IFn) const__11.getRawRoot()).invoke(tx, id,
                        RT.get(user, RT.keyword(null, "login")), null)) == null) return false;
                // The group update is skipped when the body has none of the three plain fields.
                if (RT.count(changes) > 0) ((IFn) const__12.getRawRoot()).invoke(tx, id, changes);
                for (ISeq s = RT.seq(ws); s != null; s = s.next()) {
                    IMapEntry e = (IMapEntry) s.first();
                    ((IFn) const__7.getRawRoot()).invoke(tx, id, e.key() == const__24 ? "maintenance" : "blackout", e.val());
                }
                return true;
            }
        }));
        // A false result from the transaction is answered like a failed wait.
        if (!ok) return ((IFn) const__9.getRawRoot()).invoke(name);
        if (op[0] != null) ((IFn) const__13.getRawRoot()).invoke(options, op[0]);
        // new-values merges old, then changes, then windows, so later maps win. For example, a new
        // name in changes replaces the old name.
        if (RT.get(options, const__20) != null)
            ((IFn) const__14.getRawRoot()).invoke(RT.mapUniqueKeys(const__20, RT.get(options, const__20), const__19, db,
                    RT.keyword(null, "user"), user, RT.keyword(null, "patch-group-id"), id,
                    RT.keyword(null, "patch-group-name"), name, RT.keyword(null, "parsed-body"), body,
                    RT.keyword(null, "old-values"), old,
                    RT.keyword(null, "new-values"), ((IFn) const__18.getRawRoot()).invoke(old, changes, ws)));
        // operation_id is nil when neither the node set nor the name changed.
        return ((IFn) const__15.getRawRoot()).invoke(200, RT.map(const__21, id, RT.keyword(null, "operation_id"), op[0]));
    }
}
