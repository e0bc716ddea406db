/*
 * Defines the ->PatchJobScheduler var. It attaches :arglists and :doc metadata, binds the root to
 * a three-argument function that calls the PatchJobScheduler constructor with its arguments in the
 * same order, and returns the var.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import galvotor.pe_patching_service.patch_job_scheduler.PatchJobScheduler;

import java.util.List;

/** The defrecord form: defines ->PatchJobScheduler. */
public final class patch_job_scheduler$fn__34344 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.patch-job-scheduler", "->PatchJobScheduler");

    public Object invoke() {
        const__0.setMeta(RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(List.of(Tuple.create(Symbol.intern("clustered-scheduler"),
                        Symbol.intern("options"), Symbol.intern("registration-gate")))),
                RT.keyword(null, "doc"), "Positional factory function for class PatchJobScheduler."));
        // Binding the root replaces any earlier function, so running this again swaps the factory.
        // Calling the factory with any other number of arguments throws an ArityException from
        // AFunction.
        const__0.bindRoot(new AFunction() {
            public Object invoke(Object clustered_scheduler, Object options, Object registration_gate) {
                return new PatchJobScheduler(clustered_scheduler, options, registration_gate);
            }
        });
        return const__0;
    }
}
