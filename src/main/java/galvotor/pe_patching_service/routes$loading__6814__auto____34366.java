/*
 * Refers clojure.core and then requires every library in LIBS in one call. Compiler.LOADER is
 * bound to this class's loader for the duration of both calls.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** The ns form: refers clojure.core and requires the namespaces the routes use. */
public final class routes$loading__6814__auto____34366 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer"), const__1 = RT.var("clojure.core", "require");
    public static final String[] LIBS = {"clojure.data.json", "clojure.java.jdbc", "clojure.string", "schema.core",
            "galvotor.pe-patching-service.utils", "galvotor.pe-patching-service.subscriptions",
            "galvotor.pe-patching-service.patch-job-scheduler", "galvotor.pe-patching-service.patch-groups",
            "galvotor.pe-patching-service.patch-jobs", "galvotor.pe-patching-service.operations-storage",
            "galvotor.pe-patching-service.operations", "galvotor.pe-patching-service.windows"};

    public Object invoke() {
        // The binding makes require load namespaces through the class loader that holds these
        // classes.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(Symbol.intern("clojure.core"));
            ISeq libs = null;
            // The list is built back to front so that cons keeps LIBS in its written order, and
            // require loads the libraries in that order.
            for (int i = LIBS.length - 1; i >= 0; i--) libs = RT.cons(Symbol.intern(LIBS[i]), libs);
            return ((IFn) const__1.getRawRoot()).applyTo(libs);
        } finally {
            // Popping in finally undoes the binding even when refer or require throws.
            Var.popThreadBindings();
        }
    }
}
