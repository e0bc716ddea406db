/*
 * Returns a no-argument fn that takes the lock, runs register_fn and releases the lock, so that
 * rounds never overlap and await-registration-idle can wait for one to end.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.util.concurrent.locks.ReentrantLock;

/** Wraps register-fn so it runs holding lock, acquired interruptibly. */
public final class service$guard_registration extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "*assert*");

    public Object invoke(Object lock, Object register_fn) {
        // The check runs only when *assert* is true at the time of the call. With it off, a nil
        // lock passes this point and fails with a NullPointerException only when the returned fn
        // runs.
        if (lock == null && RT.booleanCast(const__0.deref()))
            throw new AssertionError("Assert failed: (some? lock)");
        return new AFunction() {
            public Object invoke() {
                ReentrantLock l = (ReentrantLock) lock;
                try {
                    // The lock is taken interruptibly, so a thread asked to stop does not wait
                    // indefinitely behind a running round.
                    l.lockInterruptibly();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    // The interrupt flag is restored, and the InterruptedException is rethrown
                    // without being wrapped.
                    throw Util.sneakyThrow(e);
                }
                try {
                    return ((IFn) register_fn).invoke();
                } finally {
                    // The lock is released in finally, so a register_fn that throws does not leave
                    // it held; otherwise await-registration-idle would wait its full timeout.
                    l.unlock();
                }
            }
        };
    }
}
