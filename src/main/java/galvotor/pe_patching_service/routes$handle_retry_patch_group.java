/*
 * Handles a retry for a failed patch group in two phases. Checks that take no lock run first: the
 * patching:edit permission, parsing the body as an IdRequest, loading the group, its failed and
 * retryable state, and a wait for it to become claimable. One JDBC transaction then claims the
 * group, creates a queued operation from the retry plan and resets the group's failure fields.
 * Dispatch, activity reporting and the 200 answer follow only when the transaction hands back an
 * operation id.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/**
 * Retries a failed patch group operation: the group must exist, be failed and retryable. Resets it
 * to pending, creates a new operation from the failed stage and returns the operation ID.
 */
public final class routes$handle_retry_patch_group extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes", PG = "galvotor.pe-patching-service.patch-groups",
            OPSU = "galvotor.pe-patching-service.operations-storage";
    /**
     * Each call reads a Var's current root through getRawRoot, so a redefinition of any of these
     * functions takes effect on the next request.
     */
    public static final Var const__0 = RT.var(NS, "check-permission!"), const__1 = RT.var(NS, "parse-body"),
            const__2 = RT.var(NS, "IdRequest"), const__3 = RT.var(NS, "find-patch-group!"),
            const__4 = RT.var(NS, "error-response"), const__5 = RT.var(PG, "await-patch-group-claimable!"),
            const__6 = RT.var(NS, "conflict-response"), const__7 = RT.var(NS, "retry-operation-plan"),
            const__8 = RT.var("clojure.java.jdbc", "db-transaction*"), const__9 = RT.var(PG, "claim-patch-group!"),
            const__10 = RT.var(OPSU, "create-operation!"), const__11 = RT.var(OPSU, "set-operation-state!"),
            const__12 = RT.var(PG, "update-patch-group!"),
            const__13 = RT.var("galvotor.pe-patching-service.operations", "dispatch-operation"),
            const__14 = RT.var(NS, "json-response");
    public static final Keyword const__15 = RT.keyword(null, "db"), const__16 = RT.keyword(null, "id"),
            const__17 = RT.keyword(null, "name"), const__18 = RT.keyword(null, "state"),
            const__19 = RT.keyword(null, "retryable"), const__20 = RT.keyword(null, "failure_action");

    public Object invoke(Object options, Object request) {
        Object db = RT.get(options, const__15);
        ((IFn) const__0.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "is-permitted?")), request, "patching:edit");
        Object body = ((IFn) const__1.getRawRoot()).invoke(request, const__2.getRawRoot());
        Object pg = ((IFn) const__3.getRawRoot()).invoke(db, RT.get(body, const__16));
        Object id = RT.get(pg, const__16), name = RT.get(pg, const__17);
        // Both conditions must hold. A group in state "failed" with retryable false, or any group
        // not in "failed", gets the 409 before any waiting or writing.
        if (!"failed".equals(RT.get(pg, const__18)) || !RT.booleanCast(RT.get(pg, const__19)))
            return ((IFn) const__4.getRawRoot()).invoke(409, RT.keyword("galvotor.pe-patching", "conflict"),
                    "Patch group " + name + " is not failed and retryable");
        // A falsy answer from the wait ends the request through conflict-response with the group
        // name, still before the transaction.
        if (!RT.booleanCast(((IFn) const__5.getRawRoot()).invoke(db, id)))
            return ((IFn) const__6.getRawRoot()).invoke(name);
        Object plan = ((IFn) const__7.getRawRoot()).invoke(pg, RT.get(pg, const__20));
        Object user = RT.get(request, RT.keyword(null, "subject"));
        // db-transaction* runs the function on a transaction connection and returns its result, so
        // opId is either the new operation's id or nil; an exception rolls the writes back.
        Object opId = ((IFn) const__8.getRawRoot()).invoke(db, new AFunction() {
            public Object invoke(Object tx) {
                // The group is claimed again inside the transaction. A falsy claim returns nil
                // before the insert, the state change and the group update.
                if (!RT.booleanCast(((IFn) const__9.getRawRoot()).invoke(tx, id))) return null;
                // The plan gains patch_group_id and user_id (the subject's login), and only the
                // created row's :id is kept. The operation is then set to "queued", and the group
                // to "pending" with failure_action and failed_stage cleared and retryable false.
                Object op = RT.get(((IFn) const__10.getRawRoot()).invoke(tx, RT.assoc(RT.assoc(plan,
                        RT.keyword(null, "patch_group_id"), id), RT.keyword(null, "user_id"),
                        RT.get(user, RT.keyword(null, "login")))), const__16);
                ((IFn) const__11.getRawRoot()).invoke(tx, op, "queued");
                ((IFn) const__12.getRawRoot()).invoke(tx, id, RT.map(const__18, "pending", const__20, null,
                        RT.keyword(null, "failed_stage"), null, const__19, false));
                return op;
            }
        });
        // A nil result means the in-transaction claim failed, and it is answered the same way as a
        // failed wait.
        if (opId == null) return ((IFn) const__6.getRawRoot()).invoke(name);
        ((IFn) const__13.getRawRoot()).invoke(options, opId);
        routes$fn__34531.report(options, user, id, name, "retry");
        return ((IFn) const__14.getRawRoot()).invoke(200, RT.map(const__16, id, RT.keyword(null, "operation_id"), opId));
    }
}
