/*
 * Installs str->uuid in its var with arglists ([s]). The function parses its argument with
 * UUID.fromString.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.UUID;

/** Defines str->uuid: the UUID a string names (throws when it names none). */
public final class utils$fn__28676 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.utils", "str->uuid");

    public static final class str__GT_uuid extends AFunction {
        public Object invoke(Object s) {
            // A string not in UUID form throws IllegalArgumentException, and a non-string fails
            // the cast. nil also throws, inside UUID.fromString.
            return UUID.fromString((String) s);
        }
    }

    public Object invoke() {
        const__0.setMeta(RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(java.util.List.of(Tuple.create(Symbol.intern("s"))))));
        const__0.bindRoot(new str__GT_uuid());
        return const__0;
    }
}
