/*
 * Requests an RBAC token for the user held in patching-service-user. It posts that user's :id, its
 * :login and the description to rbac_url plus "/v1/tokens" through json-request. It returns the
 * :token of the parsed reply.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** Asks RBAC for a token for patching-service-user; returns the token string. */
public final class utils$create_service_token extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.utils", "json-request");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.utils", "patching-service-user");
    public static final Keyword const__2 = RT.keyword(null, "post");
    public static final Keyword const__3 = RT.keyword("galvotor.pe-patching", "rbac-error");
    public static final Keyword const__4 = RT.keyword(null, "id");
    public static final Keyword const__5 = RT.keyword(null, "login");
    public static final Keyword const__6 = RT.keyword(null, "token");

    public Object invoke(Object http_client, Object rbac_url, Object description) {
        Object user = const__1.getRawRoot();
        // user_id is sent as a string via String.valueOf, so a nil :id is sent as "null".
        Object body = RT.map("user_id", String.valueOf(RT.get(user, const__4)), "login", RT.get(user, const__5),
                "description", description);
        // HTTP, status and JSON failures surface as errors of kind rbac-error thrown by
        // json-request.
        Object resp = ((IFn) const__0.getRawRoot()).invoke(http_client, const__2, rbac_url + "/v1/tokens", body, const__3);
        return RT.get(resp, const__6);
    }
}
