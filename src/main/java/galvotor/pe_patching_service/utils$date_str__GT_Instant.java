package galvotor.pe_patching_service;

import clojure.lang.AFunction;

import java.time.Instant;
import java.time.format.DateTimeFormatter;

/** The Instant an ISO-8601 date-time string with offset names (nil stays nil). */
public final class utils$date_str__GT_Instant extends AFunction {
    public Object invoke(Object date_string) {
        return date_string == null ? null
                : DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse((String) date_string, Instant::from);
    }
}
