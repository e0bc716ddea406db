/*
 * Installs update-subscription!, which builds one UPDATE statement from the keys present in
 * changes and returns the updated row, or nil. The SQL text and the parameter list grow in step,
 * so each added "?" gets the next parameter, and updated_at is always set to now(). New
 * credentials pass through encrypt-credentials, and key_id is rewritten along with them.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.LazilyPersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines update-subscription!: applies the :service_name, :enabled and :credentials (encrypted
 * again) that changes holds; returns the row, or nil when there is none.
 */
public final class subscriptions$fn__33354 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.subscriptions", "update-subscription!");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.subscriptions", "encrypt-credentials");
    public static final Var const__2 = RT.var("clojure.java.jdbc", "query");
    public static final Keyword const__3 = RT.keyword(null, "service_name");
    public static final Keyword const__4 = RT.keyword(null, "enabled");
    public static final Keyword const__5 = RT.keyword(null, "credentials");
    public static final Keyword const__6 = RT.keyword(null, "id");

    public static final class update_subscription_BANG_ extends AFunction {
        public Object invoke(Object db, Object encryption_key, Object id, Object changes) {
            StringBuilder sql = new StringBuilder("UPDATE subscriptions SET updated_at = now()");
            // Slot 0 is a placeholder for the SQL text. It is filled in once the text is complete,
            // because the jdbc vector must start with the SQL.
            List<Object> stmt = new ArrayList<>(List.of(""));
            for (Keyword k : new Keyword[]{const__3, const__4}) {
                // contains is used rather than get. A key present with a nil value still writes
                // NULL, while an absent key leaves that column unchanged.
                if (RT.booleanCast(RT.contains(changes, k))) {
                    // The keyword's name is the column name; for example, :enabled becomes
                    // "enabled".
                    sql.append(", ").append(k.getName()).append(" = ?");
                    stmt.add(RT.get(changes, k));
                }
            }
            if (RT.booleanCast(RT.contains(changes, const__5))) {
                Object creds = RT.get(changes, const__5);
                sql.append(", credentials = ?, key_id = ?");
                stmt.add(((IFn) const__1.getRawRoot()).invoke(encryption_key, creds));
                // nil credentials encrypt to nil and clear key_id as well. Otherwise key_id
                // becomes the key map's :id.
                stmt.add(creds == null ? null : RT.get(encryption_key, const__6));
            }
            sql.append(" WHERE id = ? RETURNING id, service_name, enabled, key_id, created_at, updated_at");
            // id goes last to match the final "?" in WHERE. Example: changes {:enabled false}
            // yields "... SET updated_at = now(), enabled = ? WHERE id = ? ..." with parameters
            // false and id.
            stmt.add(id);
            stmt.set(0, sql.toString());
            // An id with no row gives an empty result, so RT.first returns nil.
            return RT.first(((IFn) const__2.getRawRoot()).invoke(db, LazilyPersistentVector.create(stmt)));
        }
    }

    public Object invoke() {
        const__0.setMeta(subscriptions$fn__33276.arglists(Symbol.intern("db"), Symbol.intern("encryption-key"),
                Symbol.intern("id"), Symbol.intern("changes")));
        const__0.bindRoot(new update_subscription_BANG_());
        return const__0;
    }
}
