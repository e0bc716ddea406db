package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** The protocol var's defonce: binds it to {} unless it has a root (load() merges in the rest). */
public final class patch_job_scheduler$fn__34264 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.patch-job-scheduler", "PatchJobSchedulerProtocol");
    public static final Var const__1 = RT.var("clojure.core", "find-protocol-impl");

    /** The protocol's extension of method m for x's class; throws as Clojure does when there is none. */
    public static IFn impl(Object x, String m) {
        Object f = RT.get(((IFn) const__1.getRawRoot()).invoke(const__0.getRawRoot(), x), RT.keyword(null, m));
        if (f == null) throw new IllegalArgumentException("No implementation of method: :" + m + " of protocol: "
                + const__0 + " found for class: " + (x == null ? "nil" : x.getClass().getName()));
        return (IFn) f;
    }

    public Object invoke() {
        if (!const__0.hasRoot()) const__0.bindRoot(PersistentArrayMap.EMPTY);
        return null;
    }
}
