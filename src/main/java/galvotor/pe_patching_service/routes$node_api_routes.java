package galvotor.pe_patching_service;

import clojure.lang.*;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Routes GET /v1/nodes/:node/patch-summary. */
public final class routes$node_api_routes extends AFunction {
    public static final Pattern PATH = Pattern.compile("/v1/nodes/([^/]+)/patch-summary");
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "handle-get-patch-summary");
    public static final Keyword const__1 = RT.keyword(null, "uri");
    public static final Keyword const__2 = RT.keyword(null, "request-method");
    public static final Keyword const__3 = RT.keyword(null, "get");

    public Object invoke(Object options) {
        return new AFunction() {
            public Object invoke(Object request) {
                Object uri = RT.get(request, const__1);
                Matcher m = uri == null ? null : PATH.matcher((String) uri);
                if (RT.get(request, const__2) != const__3 || m == null || !m.matches()) return null;
                return ((IFn) const__0.getRawRoot()).invoke(options, request, m.group(1));
            }
        };
    }
}
