package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;

/** Calls f with the interrupt flag cleared; sets it again afterwards if it was set on entry. */
public final class service$call_with_interrupt_deferred extends AFunction {
    public Object invoke(Object f) {
        boolean wasInterrupted = Thread.interrupted();
        try {
            return ((IFn) f).invoke();
        } finally {
            if (wasInterrupted)
                Thread.currentThread().interrupt();
        }
    }
}
