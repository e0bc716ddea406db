/*
 * Installs delete-subscription!, which deletes the subscriptions row with the given id. It returns
 * true when at least one row was removed and false when none was.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** Defines delete-subscription!: deletes subscription id; true when it existed. */
public final class subscriptions$fn__33379 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.subscriptions", "delete-subscription!");
    public static final Var const__1 = RT.var("clojure.java.jdbc", "execute!");

    public static final class delete_subscription_BANG_ extends AFunction {
        public Object invoke(Object db, Object id) {
            // execute! returns a seq of update counts, and only the first is tested. An unknown id
            // gives a count of 0 and so false.
            return ((Number) RT.first(((IFn) const__1.getRawRoot()).invoke(db,
                    RT.vector("DELETE FROM subscriptions WHERE id = ?", id)))).longValue() > 0;
        }
    }

    public Object invoke() {
        const__0.setMeta(subscriptions$fn__33276.arglists(Symbol.intern("db"), Symbol.intern("id")));
        const__0.bindRoot(new delete_subscription_BANG_());
        return const__0;
    }
}
