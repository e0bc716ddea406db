package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import galvotor.pe_patching_service.patch_job_scheduler.PatchJobSchedulerProtocol;

/** Builds the schedule-new-job method: through the interface, else the protocol's extension. */
public final class patch_job_scheduler$fn__34289 extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "schedule-new-job");

    public Object invoke(Object cache) {
        return new AFunction() {
            public Object invoke(Object self, Object db, Object job_id) {
                return self instanceof PatchJobSchedulerProtocol ? ((PatchJobSchedulerProtocol) self).schedule_new_job(db, job_id)
                        : patch_job_scheduler$fn__34264.impl(self, const__0).invoke(self, db, job_id);
            }
        };
    }
}
