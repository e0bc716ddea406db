package galvotor.pe_patching_service;

import clojure.lang.AFunction;

/** Is the http status code in the range 200 to 299? */
public final class utils$valid_status_QMARK_ extends AFunction {
    public Object invoke(Object status) {
        long s = ((Number) status).longValue();
        return s >= 200 && s <= 299;
    }
}
