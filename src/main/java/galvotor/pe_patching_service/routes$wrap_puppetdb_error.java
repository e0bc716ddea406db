/*
 * Wraps a Ring handler so that an ExceptionInfo whose data has :kind puppetdb-error becomes a 502
 * response, built by error-response from that kind and the exception message.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Ring middleware: a puppetdb-error error answers 502; anything else passes through. */
public final class routes$wrap_puppetdb_error extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "error-response");
    public static final Keyword const__1 = RT.keyword(null, "kind"), const__2 = RT.keyword("galvotor.pe-patching", "puppetdb-error");

    public Object invoke(Object handler) {
        return new AFunction() {
            public Object invoke(Object request) {
                try {
                    return ((IFn) handler).invoke(request);
                } catch (ExceptionInfo e) {
                    // An ExceptionInfo of any other kind is rethrown as it is, for another wrapper
                    // to match. Exceptions that are not ExceptionInfo never reach this catch.
                    if (!const__2.equals(RT.get(e.getData(), const__1))) throw e;
                    return ((IFn) const__0.getRawRoot()).invoke(502, const__2, e.getMessage());
                }
            }
        };
    }
}
