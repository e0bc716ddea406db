/*
 * Keeps only the listed operation columns and drops any others.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** An operation row as the API shows it. */
public final class routes$operation__GT_response extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "select-keys");
    public static final Object const__1 = RT.vector(RT.keyword(null, "id"), RT.keyword(null, "patch_group_id"),
            RT.keyword(null, "type"), RT.keyword(null, "state"), RT.keyword(null, "from_stage"),
            RT.keyword(null, "last_step_index"), RT.keyword(null, "steps"), RT.keyword(null, "error"),
            RT.keyword(null, "user_id"), RT.keyword(null, "created_at"), RT.keyword(null, "updated_at"));

    public Object invoke(Object operation) {
        // select-keys leaves out listed keys the row lacks rather than setting them to nil, so the
        // response shape follows the row.
        return ((IFn) const__0.getRawRoot()).invoke(operation, const__1);
    }
}
