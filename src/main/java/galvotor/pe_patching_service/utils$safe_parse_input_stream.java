/*
 * Parses a JSON body stream as UTF-8 with clojure.data.json, passing an optional key function and
 * a value function that coerces arrays per field. The one- and two-argument forms fill in the
 * missing functions with nil. Parse failures are logged at warn level and yield nil instead of
 * throwing.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Parses a JSON body stream; keys through key-fn, arrays poured into (array-coerce-fn field-name)
 * (nil field-name at the top). Logs and returns nil when unparseable.
 */
public final class utils$safe_parse_input_stream extends AFunction {
    public static final Var const__0 = RT.var("clojure.data.json", "read");
    public static final Var const__2 = RT.var("clojure.core", "into");
    public static final Keyword const__6 = RT.keyword(null, "key-fn");
    public static final Keyword const__7 = RT.keyword(null, "value-fn");
    public static final Keyword const__8 = RT.keyword(null, "warn");

    public Object invoke(Object body) {
        return invoke(body, null, null);
    }

    public Object invoke(Object body, Object key_fn) {
        return invoke(body, key_fn, null);
    }

    public Object invoke(Object body, Object key_fn, Object array_coerce_fn) {
        IFn coerce = (IFn) array_coerce_fn;
        IFn value_fn = new AFunction() {
            public Object invoke(Object k, Object x) {
                // Only vectors are coerced, and only when a coerce function was given: if coerce
                // returns an empty set for a field, [1 1 2] becomes a set of 1 and 2.
                return coerce != null && x instanceof IPersistentVector
                        ? ((IFn) const__2.getRawRoot()).invoke(coerce.invoke(k), x) : x;
            }
        };
        try {
            // value_fn runs once more on the whole parsed result with a nil key, so a top-level
            // array is coerced too.
            return value_fn.invoke(null, ((IFn) const__0.getRawRoot()).invoke(
                    new InputStreamReader((InputStream) body, StandardCharsets.UTF_8), const__6, key_fn, const__7, value_fn));
        } catch (Exception e) {
            utils$log_and_throw_PLUS_.log(const__8, e, "Could not parse JSON body: " + e.getMessage());
            return null;
        }
    }
}
