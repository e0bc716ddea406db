/*
 * Installs query-puppetdb, which posts {"query": query} to puppetdb_url plus "/pdb/query/v4"
 * through json-request and returns the parsed reply as a seq. HTTP, status and JSON failures are
 * thrown as errors of kind puppetdb-error.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

/** Defines query-puppetdb: runs a query AST against PuppetDB; returns the seq of node records. */
public final class utils$fn__28733 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.utils", "query-puppetdb");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.utils", "json-request");
    public static final Keyword const__2 = RT.keyword(null, "post");
    public static final Keyword const__3 = RT.keyword("galvotor.pe-patching", "puppetdb-error");

    public static final class query_puppetdb extends AFunction {
        public Object invoke(Object http_client, Object puppetdb_url, Object query) {
            // RT.seq turns an empty reply array into nil, so callers can test the result directly
            // for emptiness. A reply with an empty body is already nil and stays nil.
            return RT.seq(((IFn) const__1.getRawRoot()).invoke(http_client, const__2,
                    puppetdb_url + "/pdb/query/v4", RT.map("query", query), const__3));
        }
    }

    /**
     * Records the arglists ([http-client puppetdb-url query]) before binding the var root, so the
     * metadata is in place from the first call.
     */
    public Object invoke() {
        const__0.setMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(java.util.List.of(
                Tuple.create(Symbol.intern("http-client"), Symbol.intern("puppetdb-url"), Symbol.intern("query"))))));
        const__0.bindRoot(new query_puppetdb());
        return const__0;
    }
}
