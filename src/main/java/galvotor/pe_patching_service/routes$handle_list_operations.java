/*
 * Handles list-operations: view permission, then the raw patch_group_id query parameter, read
 * unparsed through identity and turned into a UUID, then list-operations called with the db and
 * :patch-group-id, each result mapped through operation->response.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/**
 * Answers the operations, newest first (only those of the patch_group_id query parameter when given,
 * none for a malformed one).
 */
public final class routes$handle_list_operations extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes";
    public static final Var const__0 = RT.var(NS, "check-view-permission!");
    public static final Var const__1 = RT.var(NS, "query-param");
    public static final Var const__2 = RT.var("galvotor.pe-patching-service.utils", "safe-str->uuid");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.operations-storage", "list-operations");
    public static final Var const__4 = RT.var(NS, "operation->response");
    public static final Var const__5 = RT.var(NS, "json-response");
    public static final Var const__6 = RT.var("clojure.core", "mapv");
    public static final Var const__7 = RT.var("clojure.core", "identity");

    public Object invoke(Object options, Object request) {
        ((IFn) const__0.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "is-permitted?")), request);
        Object raw = ((IFn) const__1.getRawRoot()).invoke(request, "patch_group_id", const__7.getRawRoot());
        Object pg_id = ((IFn) const__2.getRawRoot()).invoke(raw);
        // A parameter that is present but not a UUID skips the db and leaves ops null; a missing
        // parameter still calls list-operations, with the parsed value.
        Object ops = raw != null && pg_id == null ? null : ((IFn) const__3.getRawRoot()).invoke(
                RT.get(options, RT.keyword(null, "db")), RT.keyword(null, "patch-group-id"), pg_id);
        // mapv over a null ops yields an empty vector, so the malformed case answers {operations
        // []}.
        return ((IFn) const__5.getRawRoot()).invoke(200, RT.map(RT.keyword(null, "operations"),
                ((IFn) const__6.getRawRoot()).invoke(const__4.getRawRoot(), ops)));
    }
}
