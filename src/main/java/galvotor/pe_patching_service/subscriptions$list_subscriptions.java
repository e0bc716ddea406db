/*
 * Lists subscription rows without credentials, ordered by created_at and then id. The rows can be
 * filtered by optional :service-name and :enabled keyword arguments given after db.
 */
package galvotor.pe_patching_service;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/** List subscriptions (no credentials), optionally only those of service-name and/or enabled. */
public final class subscriptions$list_subscriptions extends RestFn {
    public static final Var const__0 = RT.var("clojure.java.jdbc", "query");
    public static final Var const__1 = RT.var("clojure.core", "seq-to-map-for-destructuring");
    public static final Keyword const__2 = RT.keyword(null, "service-name");
    public static final Keyword const__3 = RT.keyword(null, "enabled");

    public int getRequiredArity() {
        return 1;
    }

    public Object doInvoke(Object db, Object rest) {
        // Trailing arguments such as :enabled true are turned into a map. With no trailing
        // arguments opts is nil, and get on nil yields nil filters.
        Object opts = rest == null ? null : ((IFn) const__1.getRawRoot()).invoke(rest);
        Object name = RT.get(opts, const__2), enabled = RT.get(opts, const__3);
        // Each filter is bound twice, and a null value makes its IS NULL test true, which drops
        // that condition. So (list-subscriptions db :service-name "x") passes "x", "x", nil, nil.
        // The casts give the database a type for a null parameter.
        return ((IFn) const__0.getRawRoot()).invoke(db, RT.vector(
                "SELECT id, service_name, enabled, key_id, created_at, updated_at FROM subscriptions"
                        + " WHERE (?::text IS NULL OR service_name = ?) AND (?::boolean IS NULL OR enabled = ?)"
                        + " ORDER BY created_at, id", name, name, enabled, enabled));
    }
}
