/*
 * Given the protocol's method cache, returns the function for get-clustered-scheduler. A value
 * implementing the PatchingService interface has its get_clustered_scheduler method called
 * directly. Anything else, nil included, throws the IllegalArgumentException built by
 * service$fn__34999.noImpl.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.MethodImplCache;
import galvotor.pe_patching_service.service.PatchingService;

/** Method builder for get-clustered-scheduler: returns its fn, dispatching to the interface. */
public final class service$fn__35010 extends AFunction {
    public Object invoke(Object cache) {
        AFunction f = new AFunction() {
            public Object invoke(Object self) {
                if (self instanceof PatchingService)
                    return ((PatchingService) self).get_clustered_scheduler();
                throw service$fn__34999.noImpl("get-clustered-scheduler", self);
            }
        };
        // The given cache is stored on the returned fn in its __methodImplCache field.
        f.__methodImplCache = (MethodImplCache) cache;
        return f;
    }
}
