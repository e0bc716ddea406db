/*
 * Keeps the listed patch group columns, including both window lists, and drops any others.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** A patch group row (with its window ids) as the API shows it. */
public final class routes$patch_group__GT_response extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "select-keys");
    public static final Object const__1 = RT.vector(RT.keyword(null, "id"), RT.keyword(null, "name"),
            RT.keyword(null, "description"), RT.keyword(null, "node_list"), RT.keyword(null, "node_group_id"),
            RT.keyword(null, "state"), RT.keyword(null, "failure_action"), RT.keyword(null, "failed_stage"),
            RT.keyword(null, "retryable"), RT.keyword(null, "maintenance_windows"),
            RT.keyword(null, "blackout_windows"), RT.keyword(null, "created_at"), RT.keyword(null, "updated_at"));

    public Object invoke(Object patch_group) {
        // select-keys omits listed keys the row lacks, so the window lists appear only when the
        // row carries them.
        return ((IFn) const__0.getRawRoot()).invoke(patch_group, const__1);
    }
}
