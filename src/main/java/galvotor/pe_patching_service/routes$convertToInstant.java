package galvotor.pe_patching_service;

import clojure.lang.*;

import java.time.Instant;
import java.time.temporal.TemporalAccessor;
import java.util.Date;

/** The Instant of a Date, an ISO-8601 string with offset or a temporal (nil stays nil). */
public final class routes$convertToInstant extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.utils", "date-str->Instant");

    public Object invoke(Object t) {
        if (t == null || t instanceof Instant) return t;
        if (t instanceof Date) return ((Date) t).toInstant();
        if (t instanceof String) return ((IFn) const__0.getRawRoot()).invoke(t);
        return Instant.from((TemporalAccessor) t);
    }
}
