/*
 * Ignores cache and returns a one-argument dispatcher. It calls await_startup_registration
 * directly on interface implementers; other values go to their protocol extension, or
 * fn__34264.impl throws IllegalArgumentException.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import galvotor.pe_patching_service.patch_job_scheduler.PatchJobSchedulerProtocol;

/** Builds the await-startup-registration method: through the interface, else the protocol's extension. */
public final class patch_job_scheduler$fn__34317 extends AFunction {
    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object self) {
                return self instanceof PatchJobSchedulerProtocol p ? p.await_startup_registration()
                        : patch_job_scheduler$fn__34264.impl(self, "await-startup-registration").invoke(self);
            }
        };
    }
}
