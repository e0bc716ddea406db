package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.RT;
import clojure.lang.Var;

/** A value as activity text: collections as JSON, anything else as its str. */
public final class utils$format_value_for_activity extends AFunction {
    public static final Var const__0 = RT.var("clojure.data.json", "write-str");
    public static final Var const__1 = RT.var("clojure.core", "str");

    public Object invoke(Object value) {
        return ((IFn) (value instanceof IPersistentCollection ? const__0 : const__1).getRawRoot()).invoke(value);
    }
}
