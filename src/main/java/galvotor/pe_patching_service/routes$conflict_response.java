/*
 * Builds a 409 error response that names the patch group.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** 409 response: another operation is already in flight against the patch group. */
public final class routes$conflict_response extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "error-response");
    public static final Keyword const__1 = RT.keyword("galvotor.pe-patching", "conflict");

    public Object invoke(Object patch_group_name) {
        // error-response keeps only the keyword's name, so the body's kind is "conflict" and the
        // message ends with the given name.
        return ((IFn) const__0.getRawRoot()).invoke(409, const__1,
                "Another operation is already in progress for patch group " + patch_group_name);
    }
}
