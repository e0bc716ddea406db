/*
 * Ignores cache and returns a three-argument dispatcher (self, db, patch_group_id). It calls
 * delete_scheduled_jobs_for_patch_group on interface implementers; other classes need a protocol
 * extension, or fn__34264.impl throws IllegalArgumentException.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import galvotor.pe_patching_service.patch_job_scheduler.PatchJobSchedulerProtocol;

/** Builds the delete-scheduled-jobs-for-patch-group method: through the interface, else the protocol's extension. */
public final class patch_job_scheduler$fn__34328 extends AFunction {
    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object self, Object db, Object patch_group_id) {
                return self instanceof PatchJobSchedulerProtocol p ? p.delete_scheduled_jobs_for_patch_group(db, patch_group_id)
                        : patch_job_scheduler$fn__34264.impl(self, "delete-scheduled-jobs-for-patch-group").invoke(self, db, patch_group_id);
            }
        };
    }
}
