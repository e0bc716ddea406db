/*
 * Validates one boolean setting; init uses it for the bootstrap-patch-groups flag.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** Throws via log-and-throw+ (invalid-configuration) when v is not a boolean; returns v. */
public final class service$validate_boolean_config_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.utils", "log-and-throw+");
    public static final Keyword const__1 = RT.keyword(null, "kind");
    public static final Keyword const__2 = RT.keyword("galvotor.pe-patching", "invalid-configuration");
    public static final Keyword const__3 = RT.keyword(null, "msg");

    public Object invoke(Object k, Object v) {
        if (v instanceof Boolean)
            return v;
        // For example, k :bootstrap-patch-groups with the string "true" produces the message:
        // Configuration :bootstrap-patch-groups must be a boolean (true or false), got: "true".
        // printString quotes strings, and null prints as nil.
        return ((IFn) const__0.getRawRoot()).invoke(RT.map(const__1, const__2, const__3,
                "Configuration " + k + " must be a boolean (true or false), got: " + RT.printString(v)));
    }
}
