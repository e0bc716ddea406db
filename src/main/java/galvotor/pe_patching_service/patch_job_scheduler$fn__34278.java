/*
 * Ignores cache and returns the shutdown dispatcher. Interface implementers are called directly;
 * other values use the extension looked up by fn__34264.impl, which throws when there is none.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import galvotor.pe_patching_service.patch_job_scheduler.PatchJobSchedulerProtocol;

/** Builds the shutdown method: through the interface, else the protocol's extension. */
public final class patch_job_scheduler$fn__34278 extends AFunction {
    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object self) {
                return self instanceof PatchJobSchedulerProtocol p ? p.shutdown()
                        : patch_job_scheduler$fn__34264.impl(self, "shutdown").invoke(self);
            }
        };
    }
}
