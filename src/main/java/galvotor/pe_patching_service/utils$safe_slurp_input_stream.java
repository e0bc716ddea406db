package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The body stream as a string, or nil when there is no body. */
public final class utils$safe_slurp_input_stream extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "slurp");

    public Object invoke(Object body) {
        return body == null ? null : ((IFn) const__0.getRawRoot()).invoke(body);
    }
}
