/*
 * Handles get-resolved-nodes: view permission, the patch group of the path id, then the nodes it
 * resolves to. The group's stored rule is used, else one built from its node_list; the rule is
 * translated through the classifier and then run against PuppetDB, both with the authenticated
 * client. The node list is sorted and cut to the limit and offset query parameters, while the
 * pagination block is computed from the full node count.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** The nodes a patch group resolves to (classifier, then PuppetDB), sorted and paginated. */
public final class routes$handle_get_resolved_nodes extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes";
    public static final Var const__0 = RT.var(NS, "check-view-permission!"),
            const__1 = RT.var(NS, "find-patch-group!"),
            const__2 = RT.var("galvotor.pe-patching-service.utils", "node-list->rule"),
            const__3 = RT.var("galvotor.pe-patching-service.utils", "translate-rule"),
            const__4 = RT.var("galvotor.pe-patching-service.utils", "query-puppetdb"),
            const__5 = RT.var("galvotor.pe-patching-service.utils", "safe-parse-int"),
            const__6 = RT.var(NS, "nodes->sorted-paginated-nodes"), const__7 = RT.var(NS, "resolved-nodes-pagination"),
            const__8 = RT.var(NS, "json-response");
    public static final Keyword const__9 = RT.keyword(null, "db"), const__10 = RT.keyword(null, "is-permitted?"),
            const__11 = RT.keyword(null, "authenticated-http-client"), const__12 = RT.keyword(null, "classifier-url"),
            const__13 = RT.keyword(null, "puppetdb-url"), const__14 = RT.keyword(null, "rule"),
            const__15 = RT.keyword(null, "node_list");
    public static final Var const__16 = RT.var(NS, "query-param");
    public static final Keyword const__17 = RT.keyword(null, "limit"), const__18 = RT.keyword(null, "offset"),
            const__19 = RT.keyword(null, "nodes"), const__20 = RT.keyword(null, "pagination");

    /**
     * Reads an integer query parameter through safe-parse-int; absent or negative values become
     * null, e.g. limit=20 stays 20 while offset=-1 is dropped.
     */
    Object param(Object request, String name) {
        Object n = ((IFn) const__16.getRawRoot()).invoke(request, name, const__5.getRawRoot());
        return n == null || RT.longCast(n) < 0 ? null : n;
    }

    public Object invoke(Object options, Object request, Object id) {
        Object db = RT.get(options, const__9), client = RT.get(options, const__11);
        ((IFn) const__0.getRawRoot()).invoke(RT.get(options, const__10), request);
        Object pg = ((IFn) const__1.getRawRoot()).invoke(db, id);
        Object rule = RT.get(pg, const__14);
        // node_list is consulted only when no rule is stored and the list is non-empty.
        if (rule == null && RT.seq(RT.get(pg, const__15)) != null)
            rule = ((IFn) const__2.getRawRoot()).invoke(RT.get(pg, const__15));
        // With no rule the answer is an empty node list, and no HTTP call is made.
        Object nodes = rule == null ? PersistentVector.EMPTY : ((IFn) const__4.getRawRoot()).invoke(client,
                RT.get(options, const__13),
                ((IFn) const__3.getRawRoot()).invoke(client, RT.get(options, const__12), rule));
        Object page = RT.map(const__17, param(request, "limit"), const__18, param(request, "offset"));
        // Pagination counts every resolved node, before the page is cut.
        return ((IFn) const__8.getRawRoot()).invoke(200, RT.map(
                const__19, ((IFn) const__6.getRawRoot()).invoke(nodes, page),
                const__20, ((IFn) const__7.getRawRoot()).invoke(RT.count(nodes), page)));
    }
}
