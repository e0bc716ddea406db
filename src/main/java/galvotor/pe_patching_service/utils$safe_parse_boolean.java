package galvotor.pe_patching_service;

import clojure.lang.AFunction;

/** true or false from a boolean or "true"/"false" (any case); nil otherwise. */
public final class utils$safe_parse_boolean extends AFunction {
    public Object invoke(Object val) {
        if (val instanceof Boolean) return val;
        String s = val == null ? "" : val.toString().trim();
        return s.equalsIgnoreCase("true") ? Boolean.TRUE : s.equalsIgnoreCase("false") ? Boolean.FALSE : null;
    }
}
