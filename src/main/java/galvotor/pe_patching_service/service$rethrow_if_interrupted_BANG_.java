package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.Util;

/** Rethrows t as an InterruptedException (flag set) if it is one or the thread is interrupted. */
public final class service$rethrow_if_interrupted_BANG_ extends AFunction {
    public Object invoke(Object t) {
        if (t instanceof InterruptedException) {
            Thread.currentThread().interrupt();
            throw Util.sneakyThrow((Throwable) t);
        }
        if (Thread.currentThread().isInterrupted()) {
            InterruptedException e = new InterruptedException("Interrupted: " + t);
            e.initCause((Throwable) t);
            throw Util.sneakyThrow(e);
        }
        return null;
    }
}
