/*
 * Installs create-subscription!, which inserts one subscriptions row with a new random UUID. It
 * returns the first row of the RETURNING clause, which leaves out the credentials column.
 * Credentials pass through encrypt-credentials, and key_id gets the key map's :id only when
 * credentials were given, so a row without credentials has both columns null.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.UUID;

/** Defines create-subscription!: stores a subscription, its credentials encrypted; returns the row. */
public final class subscriptions$fn__33304 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.subscriptions", "create-subscription!");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.subscriptions", "encrypt-credentials");
    public static final Var const__2 = RT.var("clojure.java.jdbc", "query");
    public static final Keyword const__3 = RT.keyword(null, "service_name");
    public static final Keyword const__4 = RT.keyword(null, "enabled");
    public static final Keyword const__5 = RT.keyword(null, "credentials");
    public static final Keyword const__6 = RT.keyword(null, "id");

    public static final class create_subscription_BANG_ extends AFunction {
        public Object invoke(Object db, Object encryption_key, Object subscription) {
            Object creds = RT.get(subscription, const__5);
            // A missing or nil :enabled is stored as true, while an explicit false is kept.
            Object enabled = RT.get(subscription, const__4);
            // The parameters follow the column list in order: id, service_name, enabled, encrypted
            // credentials, key_id.
            return RT.first(((IFn) const__2.getRawRoot()).invoke(db, RT.vector(
                    "INSERT INTO subscriptions (id, service_name, enabled, credentials, key_id) VALUES (?, ?, ?, ?, ?)"
                            + " RETURNING id, service_name, enabled, key_id, created_at, updated_at",
                    UUID.randomUUID(), RT.get(subscription, const__3), enabled == null ? Boolean.TRUE : enabled,
                    ((IFn) const__1.getRawRoot()).invoke(encryption_key, creds),
                    creds == null ? null : RT.get(encryption_key, const__6))));
        }
    }

    /**
     * The arglists are (db encryption-key subscription). Binding the var root makes later calls
     * through the var reach this function.
     */
    public Object invoke() {
        const__0.setMeta(subscriptions$fn__33276.arglists(Symbol.intern("db"), Symbol.intern("encryption-key"),
                Symbol.intern("subscription")));
        const__0.bindRoot(new create_subscription_BANG_());
        return const__0;
    }
}
