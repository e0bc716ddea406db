/*
 * Sets up the Clojure namespace galvotor.pe-patching-service.subscriptions when this class is
 * first initialized. The static block fills the constant fields, binds the current namespace and
 * class loader, and then runs load(). load() switches into the namespace and runs its setup
 * functions in a fixed order. It ends by giving the list-subscriptions var its metadata and
 * function. Any failure propagates out of class initialization unchanged.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class subscriptions__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__12;

    public static void load() {
        // in-ns must run first so that every function invoked below executes with this namespace
        // current.
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) (new subscriptions$loading__6814__auto____33231())).invoke();
            // The namespace symbol here never equals clojure.core, so the transaction branch is
            // always taken.
            if (!((Symbol) const__1).equals(const__2)) {
                LockingTransaction.runInTransaction((Callable) new subscriptions$fn__33267());
            }
            ((IFn) (new subscriptions$fn__33276())).invoke();
            ((IFn) (new subscriptions$fn__33304())).invoke();
            ((IFn) (new subscriptions$fn__33330())).invoke();
            ((IFn) (new subscriptions$fn__33354())).invoke();
            ((IFn) (new subscriptions$fn__33379())).invoke();
            {
                // Metadata is attached before the root is bound; its arglists describe a db
                // argument followed by optional service-name and enabled keyword arguments.
                Var v = const__3;
                v.setMeta((IPersistentMap) const__12);
                v.bindRoot(new subscriptions$list_subscriptions());
            }
        } catch (Throwable t) {
            // rethrow always throws, so this outer throw is never reached; it only lets the catch
            // block end in a throw while passing checked throwables through undeclared.
            throw rethrow(t);
        }
    }

    static {
        // The constants must be populated before load() reads them.
        __init0();
        // The pushed thread bindings stay in effect for all of load(); the finally block pops
        // them, so a failed load does not leave them on the thread.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.pe_patching_service.subscriptions__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void __init0() {
        const__0 = (Var) (RT.var("clojure.core", "in-ns"));
        const__1 = (AFn) (Symbol.intern(null, "galvotor.pe-patching-service.subscriptions"));
        const__2 = (AFn) (Symbol.intern(null, "clojure.core"));
        const__3 = (Var) (RT.var("galvotor.pe-patching-service.subscriptions", "list-subscriptions"));
        const__12 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "db"), Symbol.intern(null, "&"), RT.map(RT.keyword((String) null, "keys"), Tuple.create(Symbol.intern(null, "service-name"), Symbol.intern(null, "enabled"))))})), RT.keyword((String) null, "doc"), "List subscriptions with optional filtering", RT.keyword((String) null, "line"), 67, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/subscriptions.clj"));
    }

    /**
     * The cast to the inferred T is unchecked and erased, so the original throwable is rethrown
     * unchanged, checked or not, without callers declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T{
        throw (T) throwable;
    }
}
