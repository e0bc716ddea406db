/*
 * Revokes a token by sending an HTTP DELETE to the RBAC tokens endpoint through the shared
 * json-request helper, which tags failures with an rbac-error keyword.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** Revokes an RBAC token made by create-service-token. */
public final class utils$revoke_service_token extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.utils", "json-request");
    public static final Keyword const__1 = RT.keyword(null, "delete");
    public static final Keyword const__2 = RT.keyword("galvotor.pe-patching", "rbac-error");

    public Object invoke(Object http_client, Object rbac_url, Object token) {
        // The URL is built by plain concatenation, so base "x" and token "abc" give
        // "x/v1/tokens/abc"; the null fills the request-body slot.
        return ((IFn) const__0.getRawRoot()).invoke(http_client, const__1, rbac_url + "/v1/tokens/" + token, null, const__2);
    }
}
