package galvotor.pe_patching_service;

import clojure.lang.*;

/**
 * Defines what the query handlers share: the patching:view permission check and parsing of a
 * query parameter (nil when absent).
 */
public final class routes$fn__34843 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "check-permission!");

    public Object invoke() {
        routes$fn__34531.def("check-view-permission!", new AFunction() {
            public Object invoke(Object is_permitted, Object request) {
                return ((IFn) const__0.getRawRoot()).invoke(is_permitted, request, "patching:view");
            }
        });
        routes$fn__34531.def("query-param", new AFunction() {
            public Object invoke(Object request, Object name, Object parse) {
                Object v = RT.get(RT.get(request, RT.keyword(null, "query-params")), name);
                return v == null ? null : ((IFn) parse).invoke(v);
            }
        });
        return null;
    }
}
