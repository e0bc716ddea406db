/*
 * Validates one optional configuration value v under the name k. nil and positive integers come
 * back unchanged, and anything else is reported to log-and-throw+ as an invalid-configuration
 * error.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;

/** Returns v when it is a positive integer, nil when absent; otherwise throws via log-and-throw+. */
public final class service$validate_positive_integer_config_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "integer?");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.utils", "log-and-throw+");
    public static final Keyword const__2 = RT.keyword(null, "kind");
    public static final Keyword const__3 = RT.keyword("galvotor.pe-patching", "invalid-configuration");
    public static final Keyword const__4 = RT.keyword(null, "msg");

    public Object invoke(Object k, Object v) {
        // nil counts as absent and passes. With k :foo and v -3 the check fails, and the message
        // reads "Configuration :foo must be a positive integer, got: -3".
        if (v == null
                || (RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(v)) && Numbers.isPos(v)))
            return v;
        // log-and-throw+ throws, so this return never yields a value.
        return ((IFn) const__1.getRawRoot()).invoke(RT.map(const__2, const__3, const__4,
                "Configuration " + k + " must be a positive integer, got: " + RT.printString(v)));
    }
}
