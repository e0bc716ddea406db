package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** Delivers the gate's :done promise (again harmless); nothing for a nil gate. */
public final class patch_job_scheduler$release_registration_gate_BANG_ extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "done");

    public Object invoke(Object gate) {
        if (gate != null) ((IFn) RT.get(gate, const__0)).invoke(Boolean.TRUE);
        return null;
    }
}
