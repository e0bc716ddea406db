/*
 * Ignores cache and returns a two-argument dispatcher (self, job_id). Interface implementers get
 * delete_scheduled_jobs_for_patch_job directly; any other value needs a protocol extension, or
 * fn__34264.impl throws IllegalArgumentException.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import galvotor.pe_patching_service.patch_job_scheduler.PatchJobSchedulerProtocol;

/** Builds the delete-scheduled-jobs-for-patch-job method: through the interface, else the protocol's extension. */
public final class patch_job_scheduler$fn__34304 extends AFunction {
    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object self, Object job_id) {
                return self instanceof PatchJobSchedulerProtocol p ? p.delete_scheduled_jobs_for_patch_job(job_id)
                        : patch_job_scheduler$fn__34264.impl(self, "delete-scheduled-jobs-for-patch-job").invoke(self, job_id);
            }
        };
    }
}
