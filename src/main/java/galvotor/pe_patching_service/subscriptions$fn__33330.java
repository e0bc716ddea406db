/*
 * Installs get-subscription, which selects the subscriptions row with the given id, without
 * credentials. It returns that row, or nil when the query finds none.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** Defines get-subscription: the row of subscription id (no credentials), or nil. */
public final class subscriptions$fn__33330 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.subscriptions", "get-subscription");
    public static final Var const__1 = RT.var("clojure.java.jdbc", "query");

    public static final class get_subscription extends AFunction {
        public Object invoke(Object db, Object id) {
            // RT.first of an empty result is nil, which is how an unknown id becomes nil.
            return RT.first(((IFn) const__1.getRawRoot()).invoke(db, RT.vector(
                    "SELECT id, service_name, enabled, key_id, created_at, updated_at FROM subscriptions WHERE id = ?", id)));
        }
    }

    /**
     * Sets the arglists to ([db id]) before binding the var root to the function.
     */
    public Object invoke() {
        const__0.setMeta(subscriptions$fn__33276.arglists(Symbol.intern("db"), Symbol.intern("id")));
        const__0.bindRoot(new get_subscription());
        return const__0;
    }
}
