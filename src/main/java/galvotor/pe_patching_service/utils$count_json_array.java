package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The number of elements of a JSON array text (0 for nil). */
public final class utils$count_json_array extends AFunction {
    public static final Var const__0 = RT.var("clojure.data.json", "read-str");

    public Object invoke(Object json_str) {
        return json_str == null ? 0 : RT.count(((IFn) const__0.getRawRoot()).invoke(json_str.toString()));
    }
}
