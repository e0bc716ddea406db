/*
 * Tests the gate without blocking. The :done promise reports realized only after
 * release-registration-gate! has delivered it, and the result is returned as a boxed Boolean.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IPending;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** True once the gate's :done promise is delivered. */
public final class patch_job_scheduler$registration_gate_released_QMARK_ extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "done");

    public Object invoke(Object gate) {
        return ((IPending) RT.get(gate, const__0)).isRealized() ? Boolean.TRUE : Boolean.FALSE;
    }
}
