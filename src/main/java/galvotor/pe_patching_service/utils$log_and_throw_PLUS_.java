/*
 * Logs the :msg of an error map through clojure.tools.logging and then throws the map as an
 * ExceptionInfo whose data is that map. Both forms end in the throw, so neither ever returns
 * normally.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** Logs the :msg of a throw+ error map (at level, default :error), then throws the map as ex-info. */
public final class utils$log_and_throw_PLUS_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.tools.logging", "log*");
    public static final Var const__1 = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var const__2 = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Keyword const__3 = RT.keyword(null, "error");
    public static final Keyword const__4 = RT.keyword(null, "msg");

    public Object invoke(Object error_map) {
        // The one-argument form logs at :error.
        return invoke(const__3, error_map);
    }

    static void log(Object level, Object throwable, Object msg) {
        // The logger is always named after the utils namespace, whichever namespace calls it.
        Object logger = ((IFn) const__2.getRawRoot()).invoke(const__1.deref(), "galvotor.pe-patching-service.utils");
        ((IFn) const__0.getRawRoot()).invoke(logger, level, throwable, msg);
    }

    public Object invoke(Object level, Object error_map) {
        Object msg = RT.get(error_map, const__4);
        log(level, null, msg);
        // Without a :msg, the message becomes "throw+: " followed by the printed map. A non-map
        // error_map fails the cast only after it has been logged.
        throw new ExceptionInfo(msg == null ? "throw+: " + error_map : msg.toString(), (IPersistentMap) error_map);
    }
}
