/*
 * Returns a handler that sends GET on the bare patch-jobs path to the list handler and GET with
 * one id segment to the fetch handler.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Routes GET /v1/patch-jobs and /v1/patch-jobs/:id. */
public final class routes$patch_job_api_routes extends AFunction {
    /**
     * The id segment cannot be empty or contain a slash.
     */
    public static final Pattern PATH = Pattern.compile("/v1/patch-jobs(?:/([^/]+))?");
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "handle-list-patch-jobs");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.routes", "handle-get-patch-job");

    public Object invoke(Object options) {
        return new AFunction() {
            public Object invoke(Object request) {
                Matcher m = routes$operations_api_routes.match(request, PATH);
                // Requests that are not GET, or whose uri does not match the whole pattern, give
                // nil.
                return m == null ? null : m.group(1) == null ? ((IFn) const__0.getRawRoot()).invoke(options, request)
                        : ((IFn) const__1.getRawRoot()).invoke(options, request, m.group(1));
            }
        };
    }
}
