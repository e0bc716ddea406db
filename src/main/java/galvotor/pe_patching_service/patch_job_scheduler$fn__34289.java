/*
 * Ignores cache and returns a three-argument dispatcher (self, db, job_id). It calls
 * schedule_new_job directly on interface implementers and otherwise calls the extension found by
 * fn__34264.impl, which throws if there is none.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import galvotor.pe_patching_service.patch_job_scheduler.PatchJobSchedulerProtocol;

/** Builds the schedule-new-job method: through the interface, else the protocol's extension. */
public final class patch_job_scheduler$fn__34289 extends AFunction {
    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object self, Object db, Object job_id) {
                return self instanceof PatchJobSchedulerProtocol p ? p.schedule_new_job(db, job_id)
                        : patch_job_scheduler$fn__34264.impl(self, "schedule-new-job").invoke(self, db, job_id);
            }
        };
    }
}
