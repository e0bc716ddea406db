/*
 * Routes GET requests for a node's patch summary to handle-get-patch-summary, passing the node
 * segment of the path.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Routes GET /v1/nodes/:node/patch-summary. */
public final class routes$node_api_routes extends AFunction {
    /**
     * The node segment cannot contain a slash, and match requires the pattern to cover the whole
     * uri.
     */
    public static final Pattern PATH = Pattern.compile("/v1/nodes/([^/]+)/patch-summary");
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "handle-get-patch-summary");

    public Object invoke(Object options) {
        return new AFunction() {
            public Object invoke(Object request) {
                Matcher m = routes$operations_api_routes.match(request, PATH);
                // group(1) is handed over exactly as it appears in the uri.
                return m == null ? null : ((IFn) const__0.getRawRoot()).invoke(options, request, m.group(1));
            }
        };
    }
}
