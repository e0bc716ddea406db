/*
 * Sets up the subscriptions namespace by referring clojure.core and then requiring
 * clojure.data.json and clojure.java.jdbc. The subscription functions reach write-str, query and
 * execute! from those libraries through vars when they run.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form: refers clojure.core and requires the libraries subscriptions uses. */
public final class subscriptions$loading__6814__auto____33231 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final Var const__1 = RT.var("clojure.core", "require");

    public Object invoke() {
        ((IFn) const__0.getRawRoot()).invoke(Symbol.intern("clojure.core"));
        return ((IFn) const__1.getRawRoot()).invoke(Symbol.intern("clojure.data.json"),
                Symbol.intern("clojure.java.jdbc"));
    }
}
