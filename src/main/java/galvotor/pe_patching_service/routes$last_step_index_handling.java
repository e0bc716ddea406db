package galvotor.pe_patching_service;

import clojure.lang.*;

/**
 * The operation at once when last_step_index is nil or below its own; otherwise polls it until its
 * last_step_index grows past it, it ends, or operation-request-timeout ms pass, and returns it.
 */
public final class routes$last_step_index_handling extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.operations-storage", "get-operation");
    public static final Keyword const__2 = RT.keyword(null, "state");

    public Object invoke(Object operation, Object last_step_index, Object operation_request_timeout, Object db) {
        try {
            if (last_step_index == null) return operation;
            long seen = ((Number) last_step_index).longValue();
            long deadline = System.currentTimeMillis()
                    + (operation_request_timeout == null ? 0 : ((Number) operation_request_timeout).longValue());
            Object op = operation;
            while (op != null && ((Number) RT.get(op, RT.keyword(null, "last_step_index"))).longValue() <= seen
                    && !"finished".equals(RT.get(op, const__2)) && !"failed".equals(RT.get(op, const__2))) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) break;
                Thread.sleep(Math.min(left, 100));
                op = ((IFn) const__0.getRawRoot()).invoke(db, RT.get(operation, RT.keyword(null, "id")));
            }
            return op;
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
