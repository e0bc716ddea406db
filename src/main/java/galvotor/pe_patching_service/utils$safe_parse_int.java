package galvotor.pe_patching_service;

import clojure.lang.AFunction;

/** The value as a long, or nil when it is not an integer. */
public final class utils$safe_parse_int extends AFunction {
    public Object invoke(Object val) {
        if (val instanceof Integer || val instanceof Long) return ((Number) val).longValue();
        try {
            return val == null ? null : Long.parseLong(val.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
