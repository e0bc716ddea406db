package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IPersistentVector;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Tuple;

/** The classifier rule matching the nodes of a node list: ["or" ["=" "name" n] ...]. */
public final class utils$node_list__GT_rule extends AFunction {
    public Object invoke(Object node_list) {
        IPersistentVector rule = PersistentVector.create("or");
        for (Object s = RT.seq(node_list); s != null; s = RT.next(s)) {
            rule = rule.cons(Tuple.create("=", "name", RT.first(s)));
        }
        return rule;
    }
}
