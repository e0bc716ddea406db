package galvotor.pe_patching_service;

import clojure.lang.AFunction;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;

/** The current time in UTC; tests redefine it. */
public final class utils$get_time_now extends AFunction {
    public Object invoke() {
        return ZonedDateTime.now(ZoneOffset.UTC);
    }
}
