package galvotor.pe_patching_service;

import clojure.lang.AFunction;

import java.util.Date;

/** The current date; tests redefine it. */
public final class utils$get_date_now extends AFunction {
    public Object invoke() {
        return new Date();
    }
}
