package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.MethodImplCache;
import clojure.lang.Util;
import galvotor.pe_patching_service.service.PatchingService;

/** Method builder for get-clustered-scheduler: returns its fn, dispatching to the interface. */
public final class service$fn__35010 extends AFunction {
    public Object invoke(Object cache) {
        AFunction f = new AFunction() {
            public Object invoke(Object self) {
                if (self instanceof PatchingService)
                    return ((PatchingService) self).get_clustered_scheduler();
                throw new IllegalArgumentException("No implementation of method: :get-clustered-scheduler of protocol: PatchingService"
                        + " found for class: " + (self == null ? "nil" : Util.classOf(self).getName()));
            }
        };
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }
}
