/*
 * Sets up the service namespace. It refers clojure.core into the namespace, then makes one require
 * call with every namespace listed, which loads each one not yet loaded. The names are written as
 * strings and interned to symbols in place before the call, because require takes symbols. applyTo
 * spreads the array as separate arguments.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form: refers clojure.core and requires the namespaces the service uses. */
public final class service$loading__6814__auto____24991 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final Var const__1 = RT.var("clojure.core", "require");

    public Object invoke() {
        ((IFn) const__0.getRawRoot()).invoke(Symbol.intern("clojure.core"));
        // Namespaces are required in the order listed.
        Object[] nss = {"clojure.data.json", "clojure.java.io", "clojure.java.jdbc", "galvotor.kitchensink.time",
                "galvotor.pe-patching-service.utils", "galvotor.pe-patching-service.patch-groups",
                "galvotor.pe-patching-service.patch-jobs", "galvotor.pe-patching-service.operations-storage",
                "galvotor.pe-patching-service.operations", "galvotor.pe-patching-service.events",
                "galvotor.pe-patching-service.patch-job-scheduler", "galvotor.pe-patching-service.routes",
                "galvotor.pe-patching-service.timers", "galvotor.trapperkeeper.services.clustered-scheduler"};
        for (int i = 0; i < nss.length; i++)
            nss[i] = Symbol.intern((String) nss[i]);
        // The result is whatever require returns.
        return ((IFn) const__1.getRawRoot()).applyTo(RT.seq(nss));
    }
}
