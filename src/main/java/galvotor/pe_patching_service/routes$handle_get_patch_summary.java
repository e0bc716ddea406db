/*
 * Handles get-patch-summary: after the view permission check, queries node_patch_info for the
 * node's certname through a bound parameter and answers the first row with 200.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Get the patch summary for a node: its node_patch_info row, or not-found. */
public final class routes$handle_get_patch_summary extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "check-view-permission!");
    public static final Var const__1 = RT.var("clojure.java.jdbc", "query");
    public static final Var const__2 = RT.var("galvotor.pe-patching-service.routes", "json-response");

    public Object invoke(Object options, Object request, Object node) {
        ((IFn) const__0.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "is-permitted?")), request);
        // RT.first takes the first row and gives null for an empty result.
        Object row = RT.first(((IFn) const__1.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "db")), RT.vector(
                "SELECT certname, package_updates, security_updates, reboot_required, last_patched, updated_at"
                        + " FROM node_patch_info WHERE certname = ?", node)));
        // Example: node web01 with no row gives "No patch summary for node web01".
        if (row == null) routes$fn__34531.fail("not-found", "No patch summary for node " + node);
        return ((IFn) const__2.getRawRoot()).invoke(200, row);
    }
}
