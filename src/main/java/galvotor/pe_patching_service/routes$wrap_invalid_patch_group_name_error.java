/*
 * Wraps a Ring handler so that an ExceptionInfo whose data has :kind invalid-patch-group-name
 * becomes a 400 response, built by error-response from that kind and the exception message.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Ring middleware: a invalid-patch-group-name error answers 400; anything else passes through. */
public final class routes$wrap_invalid_patch_group_name_error extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "error-response");
    public static final Keyword const__1 = RT.keyword(null, "kind"), const__2 = RT.keyword("galvotor.pe-patching", "invalid-patch-group-name");

    public Object invoke(Object handler) {
        return new AFunction() {
            public Object invoke(Object request) {
                try {
                    return ((IFn) handler).invoke(request);
                } catch (ExceptionInfo e) {
                    // Other kinds are rethrown unchanged, so the order in which these wrappers are
                    // stacked decides which one answers. Exceptions that are not ExceptionInfo are
                    // not caught here.
                    if (!const__2.equals(RT.get(e.getData(), const__1))) throw e;
                    return ((IFn) const__0.getRawRoot()).invoke(400, const__2, e.getMessage());
                }
            }
        };
    }
}
