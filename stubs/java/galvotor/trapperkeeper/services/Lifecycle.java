package galvotor.trapperkeeper.services;

/**
 * Stands in for the host framework's service lifecycle: the launcher calls init, start and stop,
 * each taking the service's context map and returning the next one.
 */
public interface Lifecycle {
	Object init(Object ctx);

	Object start(Object ctx);

	Object stop(Object ctx);
}
