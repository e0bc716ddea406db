/*
 * Records the routes namespace in *loaded-libs* by commuting conj onto that ref, so later require
 * calls treat the namespace as already loaded.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Adds the routes namespace to *loaded-libs*. */
public final class routes$fn__34476 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "commute"),
            const__1 = RT.var("clojure.core", "*loaded-libs*"), const__2 = RT.var("clojure.core", "conj");

    public Object invoke() {
        return ((IFn) const__0.getRawRoot()).invoke(const__1.deref(), const__2.getRawRoot(),
                Symbol.intern("galvotor.pe-patching-service.routes"));
    }
}
