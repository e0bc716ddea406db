/*
 * Rewrites parsed data recursively so that every sequential collection and java.util.List becomes
 * a vector, descending into map values and list elements at any depth.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Sequential;

import java.util.List;
import java.util.Map;

/** Parsed JSON data with every list (at any depth) turned into a vector. */
public final class utils$list__GT_vec extends AFunction {
    /**
     * Maps keep their keys and have each value converted; sets and scalars come back unchanged.
     * Example: {:a (1 (2))} becomes {:a [1 [2]]}.
     */
    public Object invoke(Object data) {
        if (data instanceof IPersistentMap) {
            IPersistentMap m = (IPersistentMap) data;
            // assoc on keys that already exist only replaces their values, so walking the original
            // map while building m visits each key once.
            for (Object e : (Iterable<?>) data) {
                m = m.assoc(((Map.Entry<?, ?>) e).getKey(), invoke(((Map.Entry<?, ?>) e).getValue()));
            }
            return m;
        }
        if (data instanceof Sequential || data instanceof List) {
            IPersistentVector v = PersistentVector.EMPTY;
            for (Object s = RT.seq(data); s != null; s = RT.next(s)) v = v.cons(invoke(RT.first(s)));
            return v;
        }
        return data;
    }
}
