/*
 * Returns a handler that matches only GET on exactly /v1/patch-job-defaults.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Routes GET /v1/patch-job-defaults. */
public final class routes$patch_job_defaults_api_routes extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "handle-get-patch-job-defaults");

    public Object invoke(Object options) {
        return new AFunction() {
            public Object invoke(Object request) {
                // Keywords are interned, so the == test works. Any other path, including one with
                // a trailing slash, gives nil.
                return RT.get(request, RT.keyword(null, "request-method")) == RT.keyword(null, "get")
                        && "/v1/patch-job-defaults".equals(RT.get(request, RT.keyword(null, "uri")))
                        ? ((IFn) const__0.getRawRoot()).invoke(options, request) : null;
            }
        };
    }
}
