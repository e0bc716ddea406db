/*
 * Converts a string to a UUID through the str->uuid var, returns UUIDs unchanged and gives nil
 * whenever the conversion throws a runtime exception.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.UUID;

/** The UUID a string names, or nil when it names none. */
public final class utils$safe_str__GT_uuid extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.utils", "str->uuid");

    public Object invoke(Object str_uuid) {
        if (str_uuid instanceof UUID) return str_uuid;
        try {
            // Checked exceptions thrown by str->uuid are not caught here and still propagate.
            return ((IFn) const__0.getRawRoot()).invoke(str_uuid);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
