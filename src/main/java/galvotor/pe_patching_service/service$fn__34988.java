/*
 * Records the service namespace as loaded by conj-ing its symbol into the set held by the ref in
 * *loaded-libs*.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** Adds the namespace to *loaded-libs*; runs in a transaction. */
public final class service$fn__34988 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "commute");
    public static final Var const__1 = RT.var("clojure.core", "*loaded-libs*");
    public static final Var const__2 = RT.var("clojure.core", "conj");

    public Object invoke() {
        // deref gives the ref itself, not the set; commute throws IllegalStateException unless a
        // transaction is running.
        return ((IFn) const__0.getRawRoot()).invoke(const__1.deref(), const__2.getRawRoot(),
                Symbol.intern("galvotor.pe-patching-service.service"));
    }
}
