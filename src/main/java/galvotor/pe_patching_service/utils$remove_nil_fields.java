/*
 * Returns a persistent map with every nil-valued entry dropped and the other entries left as they
 * are.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;

import java.util.Map;

/** The map without the entries whose value is nil. */
public final class utils$remove_nil_fields extends AFunction {
    public Object invoke(Object m) {
        IPersistentMap r = (IPersistentMap) m;
        for (Object e : (Iterable<?>) m) {
            // Iterating m stays valid because without returns a new map instead of changing m.
            if (((Map.Entry<?, ?>) e).getValue() == null) r = r.without(((Map.Entry<?, ?>) e).getKey());
        }
        return r;
    }
}
