package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.MethodImplCache;
import clojure.lang.Util;
import galvotor.pe_patching_service.service.PatchingService;

/** Method builder for get-datasource: returns its fn, dispatching to the interface. */
public final class service$fn__34999 extends AFunction {
    public Object invoke(Object cache) {
        AFunction f = new AFunction() {
            public Object invoke(Object self) {
                if (self instanceof PatchingService)
                    return ((PatchingService) self).get_datasource();
                throw noImpl("get-datasource", self);
            }
        };
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }

    /** The protocol's error for a value that does not implement method. */
    static IllegalArgumentException noImpl(String method, Object self) {
        return new IllegalArgumentException("No implementation of method: :" + method + " of protocol: PatchingService"
                + " found for class: " + (self == null ? "nil" : Util.classOf(self).getName()));
    }
}
