/*
 * Builds a new gate map on each call, so two gates never share a promise or a semaphore.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.concurrent.Semaphore;

/** A gate: {:done promise, :waiters Semaphore of registration-wait-permits}. */
public final class patch_job_scheduler$new_registration_gate extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "done");
    public static final Var const__1 = RT.var("clojure.core", "promise");
    public static final Keyword const__2 = RT.keyword(null, "waiters");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.patch-job-scheduler", "registration-wait-permits");

    public Object invoke() {
        // The permit count is read from registration-wait-permits when the gate is created and
        // cast to int. For example, 3 lets three callers of await_startup_registration wait at
        // once, while a fourth returns immediately.
        return RT.mapUniqueKeys(const__0, ((IFn) const__1.getRawRoot()).invoke(),
                const__2, new Semaphore(RT.intCast(const__3.get())));
    }
}
