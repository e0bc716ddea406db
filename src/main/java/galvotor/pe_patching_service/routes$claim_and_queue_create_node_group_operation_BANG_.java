/*
 * Runs three storage steps on the same tx: claiming the patch group, creating a create-node-group
 * operation for it, and moving that operation to queued. When the claim returns a falsy value,
 * nothing is created and nil is returned.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** In tx: claims the group, creates its create-node-group operation, sets it queued; its id, or nil. */
public final class routes$claim_and_queue_create_node_group_operation_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.patch-groups", "claim-patch-group!"),
            const__1 = RT.var("galvotor.pe-patching-service.operations-storage", "create-operation!"),
            const__2 = RT.var("galvotor.pe-patching-service.operations-storage", "set-operation-state!"),
            const__3 = RT.var("clojure.core", "reset!");
    public static final Keyword const__4 = RT.keyword(null, "patch_group_id"), const__5 = RT.keyword(null, "type"),
            const__6 = RT.keyword(null, "user_id"), const__7 = RT.keyword(null, "id"),
            const__8 = RT.keyword(null, "state");

    public Object invoke(Object tx, Object patch_group_id, Object user_id, Object operation_result) {
        if (!RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(tx, patch_group_id))) return null;
        Object op = ((IFn) const__1.getRawRoot()).invoke(tx,
                RT.map(const__4, patch_group_id, const__5, "create-node-group", const__6, user_id));
        // The state is set by a separate call, so op as returned by create-operation! does not
        // show "queued".
        Object id = RT.get(op, const__7);
        ((IFn) const__2.getRawRoot()).invoke(tx, id, "queued");
        // operation_result is optional. When given, it is reset! to op with :state forced to
        // "queued", so the caller sees the stored state without rereading it.
        if (operation_result != null)
            ((IFn) const__3.getRawRoot()).invoke(operation_result, RT.assoc(op, const__8, "queued"));
        return id;
    }
}
