package galvotor.pe_patching_service;

import clojure.lang.*;

import java.time.ZoneOffset;
import java.util.Date;

/** The UTC calendar date of a Date (nil stays nil). */
public final class routes$convertToLocalDate extends AFunction {
    public Object invoke(Object d) {
        return d == null ? null : ((Date) d).toInstant().atZone(ZoneOffset.UTC).toLocalDate();
    }
}
