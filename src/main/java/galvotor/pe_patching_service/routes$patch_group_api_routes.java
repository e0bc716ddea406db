/*
 * Returns a handler that serves only GET requests under /v1/patch-groups and returns nil for
 * anything else.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Routes GET /v1/patch-groups, /v1/patch-groups/:id and /v1/patch-groups/:id/nodes. */
public final class routes$patch_group_api_routes extends AFunction {
    public static final String BASE = "/v1/patch-groups";
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "handle-list-patch-groups"),
            const__1 = RT.var("galvotor.pe-patching-service.routes", "handle-get-patch-group"),
            const__2 = RT.var("galvotor.pe-patching-service.routes", "handle-get-resolved-nodes");
    public static final Keyword const__3 = RT.keyword(null, "uri"), const__4 = RT.keyword(null, "request-method"),
            const__5 = RT.keyword(null, "get");

    public Object invoke(Object options) {
        return new AFunction() {
            public Object invoke(Object request) {
                String uri = (String) RT.get(request, const__3);
                if (RT.get(request, const__4) != const__5 || uri == null || !uri.startsWith(BASE)) return null;
                // The exact base path is the list request.
                if (uri.length() == BASE.length()) return ((IFn) const__0.getRawRoot()).invoke(options, request);
                // split with limit -1 keeps trailing empty parts. For example, "/abc/nodes" gives
                // ["", "abc", "nodes"], and "/abc/" gives ["", "abc", ""], which routes nowhere.
                String[] parts = uri.substring(BASE.length()).split("/", -1);
                if (parts.length == 2 && !parts[1].isEmpty())
                    return ((IFn) const__1.getRawRoot()).invoke(options, request, parts[1]);
                if (parts.length == 3 && !parts[1].isEmpty() && parts[2].equals("nodes"))
                    return ((IFn) const__2.getRawRoot()).invoke(options, request, parts[1]);
                // Paths such as "/v1/patch-groupsX" split into one part and fall through to nil.
                return null;
            }
        };
    }
}
