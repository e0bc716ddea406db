/*
 * Returns a request handler that lists operations on the bare path and fetches one by id. match is
 * also used by the node and patch-job routes.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Routes GET /v1/operations and /v1/operations/:id (query parameter last_step_index). */
public final class routes$operations_api_routes extends AFunction {
    /**
     * The optional id group needs at least one non-slash character, so "/v1/operations/" and
     * "/v1/operations/a/b" do not match.
     */
    public static final Pattern PATH = Pattern.compile("/v1/operations(?:/([^/]+))?");
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "handle-list-operations");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.routes", "handle-get-operation");
    public static final Var const__2 = RT.var("galvotor.pe-patching-service.routes", "query-param");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.utils", "safe-parse-int");
    public static final Keyword const__4 = RT.keyword(null, "uri");
    public static final Keyword const__5 = RT.keyword(null, "request-method");
    public static final Keyword const__6 = RT.keyword(null, "get");

    /** The matcher of path on a GET request's uri; nil unless it matches the whole uri. */
    static Matcher match(Object request, Pattern path) {
        Object uri = RT.get(request, const__4);
        Matcher m = uri == null ? null : path.matcher((String) uri);
        // Keywords are interned, so the == test on the method works. Non-GET requests, a missing
        // uri and partial matches all give nil.
        return RT.get(request, const__5) == const__6 && m != null && m.matches() ? m : null;
    }

    public Object invoke(Object options) {
        return new AFunction() {
            public Object invoke(Object request) {
                Matcher m = match(request, PATH);
                if (m == null) return null;
                // A null group 1 means the bare path matched, which is a list request.
                if (m.group(1) == null) return ((IFn) const__0.getRawRoot()).invoke(options, request);
                // last_step_index comes from the query string, parsed by safe-parse-int through
                // query-param, and is passed after the id.
                return ((IFn) const__1.getRawRoot()).invoke(options, request, m.group(1),
                        ((IFn) const__2.getRawRoot()).invoke(request, "last_step_index", const__3.getRawRoot()));
            }
        };
    }
}
