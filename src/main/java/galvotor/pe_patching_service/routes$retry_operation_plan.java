package galvotor.pe_patching_service;

import clojure.lang.*;

/** The operation type and from_stage a retry uses, from the patch group's failure-action. */
public final class routes$retry_operation_plan extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "type"), const__1 = RT.keyword(null, "from_stage"),
            const__2 = RT.keyword(null, "failed_stage");

    public Object invoke(Object patch_group, Object failure_action) {
        Object stage = "create-node-group".equals(failure_action) ? RT.get(patch_group, const__2) : null;
        return RT.map(const__0, "create-node-group", const__1, stage);
    }
}
