package galvotor.pe_patching_service.service;

/** The PatchingService protocol's interface, methods munged as defprotocol does. */
public interface PatchingService {
	Object get_datasource();

	Object get_patch_job_scheduler();

	Object get_clustered_scheduler();
}
