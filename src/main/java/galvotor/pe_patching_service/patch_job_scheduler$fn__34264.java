package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import galvotor.pe_patching_service.patch_job_scheduler.PatchJobSchedulerProtocol;

/** The protocol var's defonce: binds it to {:on .., :on-interface ..} unless it has a root. */
public final class patch_job_scheduler$fn__34264 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.patch-job-scheduler", "PatchJobSchedulerProtocol");
    public static final Var const__1 = RT.var("clojure.core", "find-protocol-impl");

    /** The protocol's extension of method k for x's class; throws as Clojure does when there is none. */
    public static IFn impl(Object x, Keyword k) {
        Object f = RT.get(((IFn) const__1.getRawRoot()).invoke(const__0.getRawRoot(), x), k);
        if (f == null) throw new IllegalArgumentException("No implementation of method: " + k + " of protocol: "
                + const__0 + " found for class: " + (x == null ? "nil" : x.getClass().getName()));
        return (IFn) f;
    }

    public Object invoke() {
        if (!const__0.hasRoot()) const__0.bindRoot(RT.map(RT.keyword(null, "on"),
                Symbol.intern(PatchJobSchedulerProtocol.class.getName()),
                RT.keyword(null, "on-interface"), PatchJobSchedulerProtocol.class));
        return null;
    }
}
