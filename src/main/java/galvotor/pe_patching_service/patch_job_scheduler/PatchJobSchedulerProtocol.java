package galvotor.pe_patching_service.patch_job_scheduler;

/** The interface behind the PatchJobSchedulerProtocol protocol, methods munged as defprotocol does. */
public interface PatchJobSchedulerProtocol {
    Object initialize();

    Object schedule_new_job(Object db, Object job_id);

    Object delete_scheduled_jobs_for_patch_group(Object db, Object patch_group_id);

    Object delete_scheduled_jobs_for_patch_job(Object job_id);

    Object await_startup_registration();

    Object shutdown();
}
