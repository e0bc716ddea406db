/*
 * Builds the service's db map, {:datasource pool}, around a HikariCP pool, applies the schema
 * unless this is a replica, and then hands the db to an optional bootstrap step. The pool's
 * settings come from db_spec's :subname, :user and :password. The schema runs over a separate
 * connection opened from migration_db_spec through clojure.java.jdbc, so the two specs can use
 * different credentials. If any step after the pool is created throws, the pool is closed; on
 * success, the caller owns the pool.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import java.sql.Connection;
import java.sql.Statement;
import com.zaxxer.hikari.HikariDataSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Opens the pool on db-spec with the timeouts, runs schema.sql with migration-db-spec unless
 * replication-mode is "replica", then calls bootstrapping-fn (if any) with the db. Returns the db.
 */
public final class service$make_db extends AFunction {
    static final Logger log = LoggerFactory.getLogger("galvotor.pe-patching-service.service");
    public static final Var const__0 = RT.var("clojure.java.jdbc", "get-connection");
    public static final Var const__1 = RT.var("clojure.core", "slurp");
    public static final Var const__2 = RT.var("clojure.java.io", "resource");
    public static final Keyword const__3 = RT.keyword(null, "subname");
    public static final Keyword const__4 = RT.keyword(null, "user");
    public static final Keyword const__5 = RT.keyword(null, "password");
    public static final Keyword const__6 = RT.keyword(null, "datasource");

    public Object invoke(Object db_spec, Object migration_db_spec, Object db_timeout, Object check_timeout,
            Object replication_mode, Object bootstrapping_fn) {
        HikariDataSource ds = new HikariDataSource();
        ds.setJdbcUrl("jdbc:postgresql:" + RT.get(db_spec, const__3));
        ds.setUsername((String) RT.get(db_spec, const__4));
        ds.setPassword((String) RT.get(db_spec, const__5));
        // HikariCP takes both timeouts in milliseconds.
        ds.setConnectionTimeout(RT.longCast(db_timeout));
        ds.setValidationTimeout(RT.longCast(check_timeout));
        Object db = RT.map(const__6, ds);
        try {
            // A nil or any other mode applies the schema; only the exact string "replica" skips
            // it.
            if (!"replica".equals(replication_mode)) {
                log.info("Applying the schema");
                // try-with-resources closes the statement and the migration connection even when
                // the script fails.
                try (Connection c = (Connection) ((IFn) const__0.getRawRoot()).invoke(migration_db_spec);
                        Statement st = c.createStatement()) {
                    // The schema.sql resource is read whole with slurp and sent in a single
                    // execute call.
                    st.execute((String) ((IFn) const__1.getRawRoot()).invoke(
                            ((IFn) const__2.getRawRoot()).invoke("galvotor/pe_patching_service/schema.sql")));
                }
            }
            if (bootstrapping_fn != null)
                ((IFn) bootstrapping_fn).invoke(db);
        } catch (Throwable e) {
            ds.close();
            throw Util.sneakyThrow(e);
        }
        return db;
    }
}
