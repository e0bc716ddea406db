package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

/**
 * Parses a JSON body stream (or string); keys through key-fn, arrays poured into
 * (array-coerce-fn field-name) (nil field-name at the top). Logs and returns nil when unparseable.
 */
public final class utils$safe_parse_input_stream extends AFunction {
    public static final Var const__0 = RT.var("clojure.data.json", "read");
    public static final Var const__2 = RT.var("clojure.core", "into");
    public static final Var const__3 = RT.var("clojure.tools.logging", "log*");
    public static final Var const__4 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__5 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Keyword const__6 = RT.keyword(null, "key-fn");
    public static final Keyword const__7 = RT.keyword(null, "value-fn");
    public static final Keyword const__8 = RT.keyword(null, "warn");
    public static final Var const__9 = RT.var("clojure.core", "identity");

    public Object invoke(Object body) {
        return invoke(body, null, null);
    }

    public Object invoke(Object body, Object key_fn) {
        return invoke(body, key_fn, null);
    }

    public Object invoke(Object body, Object key_fn, Object array_coerce_fn) {
        try {
            Reader rdr = body instanceof String ? new StringReader((String) body)
                    : new InputStreamReader((InputStream) body, StandardCharsets.UTF_8);
            IFn coerce = (IFn) array_coerce_fn;
            Object v = ((IFn) const__0.getRawRoot()).invoke(rdr,
                    const__6, key_fn == null ? const__9.getRawRoot() : key_fn,
                    const__7, new AFunction() {
                        public Object invoke(Object k, Object x) {
                            return coerce != null && x instanceof IPersistentVector
                                    ? ((IFn) const__2.getRawRoot()).invoke(coerce.invoke(k), x) : x;
                        }
                    });
            return coerce != null && v instanceof IPersistentVector
                    ? ((IFn) const__2.getRawRoot()).invoke(coerce.invoke(null), v) : v;
        } catch (Exception e) {
            Object logger = ((IFn) const__5.getRawRoot()).invoke(const__4.deref(), "galvotor.pe-patching-service.utils");
            ((IFn) const__3.getRawRoot()).invoke(logger, const__8, e, "Could not parse JSON body: " + e.getMessage());
            return null;
        }
    }
}
