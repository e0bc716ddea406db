/*
 * Handles get-operation: view permission, then the operation of the path id, passed through
 * last-step-index-handling with the client's last_step_index, the configured
 * operation-request-timeout and the db, then shaped by operation->response.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Answers operation id, long-polled past last_step_index (see last-step-index-handling), or not-found. */
public final class routes$handle_get_operation extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes";
    public static final Var const__0 = RT.var(NS, "check-view-permission!");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.utils", "safe-str->uuid");
    public static final Var const__2 = RT.var("galvotor.pe-patching-service.operations-storage", "get-operation");
    public static final Var const__3 = RT.var(NS, "last-step-index-handling");
    public static final Var const__4 = RT.var(NS, "operation->response");
    public static final Var const__5 = RT.var(NS, "json-response");

    /**
     * id and last_step_index arrive as separate arguments beside options and request.
     */
    public Object invoke(Object options, Object request, Object id, Object last_step_index) {
        Object db = RT.get(options, RT.keyword(null, "db"));
        ((IFn) const__0.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "is-permitted?")), request);
        Object uuid = ((IFn) const__1.getRawRoot()).invoke(id);
        // A malformed id skips the lookup and yields null, just as an unknown id does.
        Object op = uuid == null ? null : ((IFn) const__2.getRawRoot()).invoke(db, uuid);
        // The handling result replaces op, so a null from it also ends in not-found below.
        if (op != null) op = ((IFn) const__3.getRawRoot()).invoke(op, last_step_index,
                RT.get(options, RT.keyword(null, "operation-request-timeout")), db);
        if (op == null) routes$fn__34531.fail("not-found", "Operation " + id + " not found");
        return ((IFn) const__5.getRawRoot()).invoke(200, ((IFn) const__4.getRawRoot()).invoke(op));
    }
}
