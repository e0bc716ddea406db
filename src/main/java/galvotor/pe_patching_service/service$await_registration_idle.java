/*
 * Blocks the caller until the registration lock that guard-registration holds is free, or until
 * timeout_ms passes, and logs when it gives up.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.RT;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Waits up to timeout-ms for an in-flight registration round to release lock; never throws. */
public final class service$await_registration_idle extends AFunction {
    static final Logger log = LoggerFactory.getLogger("galvotor.pe-patching-service.service");

    public Object invoke(Object lock, Object timeout_ms) {
        // A nil lock means there is nothing to wait for.
        if (lock == null)
            return null;
        ReentrantLock l = (ReentrantLock) lock;
        try {
            // Acquiring the lock proves that no round holds it, and it is released at once because
            // only the wait matters. A round still holding the lock after timeout_ms is logged and
            // left running.
            if (l.tryLock(RT.longCast(timeout_ms), TimeUnit.MILLISECONDS))
                l.unlock();
            else
                log.warn("A job registration round was still running after {} ms; stopping anyway", timeout_ms);
        } catch (InterruptedException e) {
            log.warn("Interrupted while waiting for the job registration round to end");
            // The interrupt flag is restored so the caller can still see that it was interrupted.
            Thread.currentThread().interrupt();
        }
        return null;
    }
}
