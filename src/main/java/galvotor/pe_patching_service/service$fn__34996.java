package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** (defonce PatchingService {}): binds the protocol var once, keeping an existing root. */
public final class service$fn__34996 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.service", "PatchingService");

    public Object invoke() {
        if (const__0.hasRoot())
            return null;
        const__0.bindRoot(PersistentArrayMap.EMPTY);
        return const__0;
    }
}
