/*
 * Returns a request handler closed over options. The handler gives nil for any uri or method it
 * does not route, and otherwise checks permission and calls a windows handler with the type
 * "maintenance".
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Routes /v1/maintenance-windows[/:id] to the windows handlers, after the permission check. */
public final class routes$maint_window_api_routes extends AFunction {
    public static final String BASE = "/v1/maintenance-windows", W = "galvotor.pe-patching-service.windows";
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "check-permission!"),
            const__1 = RT.var(W, "handle-list-windows"), const__2 = RT.var(W, "handle-create-window"),
            const__3 = RT.var(W, "handle-get-window"), const__4 = RT.var(W, "handle-update-window"),
            const__5 = RT.var(W, "handle-delete-window");

    public Object invoke(Object options) {
        return new AFunction() {
            public Object invoke(Object request) {
                String uri = (String) RT.get(request, RT.keyword(null, "uri"));
                // String.valueOf of a method keyword gives its printed form with the colon, for
                // example ":get", which is what the comparisons below expect.
                String m = String.valueOf(RT.get(request, RT.keyword(null, "request-method")));
                if (uri == null || !uri.startsWith(BASE)) return null;
                // For example, "/v1/maintenance-windows/42" leaves "/42", and the handler later
                // gets "42". "/v1/maintenance-windowsX" leaves "X", fails the /[^/]+ match and
                // returns nil.
                String id = uri.substring(BASE.length());
                // The bare path routes GET to list and POST to create. "/id" routes GET, PUT and
                // DELETE. Any other method, or a deeper path such as "/42/x", gives nil.
                Var h = id.isEmpty() ? (m.equals(":get") ? const__1 : m.equals(":post") ? const__2 : null)
                        : !id.matches("/[^/]+") ? null : m.equals(":get") ? const__3
                        : m.equals(":put") ? const__4 : m.equals(":delete") ? const__5 : null;
                // Unrouted requests return before the permission check. GET needs patching:view,
                // and every other routed method needs patching:edit.
                if (h == null) return null;
                ((IFn) const__0.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "is-permitted?")), request,
                        m.equals(":get") ? "patching:view" : "patching:edit");
                return id.isEmpty() ? ((IFn) h.getRawRoot()).invoke(options, request, "maintenance")
                        : ((IFn) h.getRawRoot()).invoke(options, request, "maintenance", id.substring(1));
            }
        };
    }
}
