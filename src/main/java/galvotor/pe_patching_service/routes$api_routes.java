/*
 * Builds the service's API handler from options. Each route builder is called once, and the
 * handlers it returns are tried in BUILDERS order, where the first non-nil response wins. That
 * chain is then wrapped by each error middleware in turn. The returned handler answers only URIs
 * under api-prefix and refuses with 403 unless the entitlements contain "patching". Otherwise it
 * strips the prefix, adds parsed query parameters to the request and delegates to the wrapped
 * chain.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * The API under api-prefix: licence gate, prefix stripped, query params, every builder in the
 * error middleware.
 */
public final class routes$api_routes extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes";
    public static final Var const__0 = RT.var(NS, "error-response");
    public static final Keyword const__1 = RT.keyword(null, "api-prefix"),
            const__2 = RT.keyword(null, "get-entitlements"), const__3 = RT.keyword(null, "uri"),
            const__4 = RT.keyword(null, "query-string"), const__5 = RT.keyword(null, "query-params"),
            const__6 = RT.keyword("galvotor.pe-patching", "not-entitled");
    public static final Var[] BUILDERS = {RT.var(NS, "operations-api-routes"), RT.var(NS, "maint-window-api-routes"),
            RT.var(NS, "blackout-window-api-routes"), RT.var(NS, "patch-group-api-routes"),
            RT.var(NS, "patch-job-api-routes"), RT.var(NS, "node-api-routes"),
            RT.var(NS, "patch-job-defaults-api-routes"), RT.var(NS, "command-api-routes")};
    public static final Var[] MIDDLEWARE = {RT.var(NS, "wrap-schema-validate-exception-handler"),
            RT.var(NS, "wrap-resource-not-found-error"), RT.var(NS, "wrap-handle-permissions-error"),
            RT.var(NS, "wrap-invalid-window-error"), RT.var(NS, "wrap-invalid-window-name-error"),
            RT.var(NS, "wrap-invalid-patch-group-name-error"), RT.var(NS, "wrap-classifier-error"),
            RT.var(NS, "wrap-puppetdb-error")};

    /**
     * Turns a raw query string into a map of decoded string keys to decoded string values. A pair
     * without '=' maps to "", empty pieces from "&&" are skipped, and a repeated key keeps its
     * last value. Example: "a=1&b&c=x%20y" gives {"a" "1", "b" "", "c" "x y"}. A nil query string
     * gives the empty map.
     */
    static Object queryParams(Object qs) {
        IPersistentMap m = PersistentArrayMap.EMPTY;
        if (qs != null)
            for (String kv : ((String) qs).split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                m = m.assoc(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        return m;
    }

    public Object invoke(Object options) {
        Object p = RT.get(options, const__1);
        // A missing api-prefix is treated as "", so every URI matches and none is shortened.
        String prefix = p == null ? "" : (String) p;
        IFn entitlements = (IFn) RT.get(options, const__2);
        IFn[] handlers = new IFn[BUILDERS.length];
        // Builders run once here, not per request, and each must return a request handler.
        for (int i = 0; i < handlers.length; i++) handlers[i] = (IFn) ((IFn) BUILDERS[i].getRawRoot()).invoke(options);
        IFn routes = new AFunction() {
            public Object invoke(Object request) {
                for (IFn h : handlers) {
                    Object r = h.invoke(request);
                    if (r != null) return r;
                }
                return null;
            }
        };
        // Each middleware wraps the result of the previous one, so the last entry,
        // wrap-puppetdb-error, ends up outermost.
        for (Var w : MIDDLEWARE) routes = (IFn) ((IFn) w.getRawRoot()).invoke(routes);
        IFn app = routes;
        return new AFunction() {
            public Object invoke(Object request) {
                String uri = (String) RT.get(request, const__3);
                // Returning nil for URIs outside the prefix lets the surrounding app try the
                // request elsewhere.
                if (uri == null || !uri.startsWith(prefix)) return null;
                boolean entitled = false;
                // Entitlements are fetched on every request. A missing get-entitlements function
                // or an empty result leaves entitled false and yields the 403.
                for (ISeq s = RT.seq(entitlements == null ? null : entitlements.invoke()); s != null; s = s.next())
                    entitled |= "patching".equals(s.first());
                if (!entitled)
                    return ((IFn) const__0.getRawRoot()).invoke(403, const__6, "This installation is not entitled to patching");
                // The prefix is cut before routing. For example, with prefix "/api", the URI
                // "/api/v1/command/x" reaches the builders as "/v1/command/x", which is the form
                // their BASE checks expect.
                return app.invoke(RT.assoc(RT.assoc(request, const__3, uri.substring(prefix.length())),
                        const__5, queryParams(RT.get(request, const__4))));
            }
        };
    }
}
