/*
 * Builds the handler for POST /v1/command/<name>. The name after the base must exactly match one
 * of COMMANDS, and the handler var handle-<name> in the routes namespace is looked up on each
 * request. Three commands receive (db request is-permitted?). The rest receive (options request),
 * and the subscription ones are first checked for patching:edit. Any other request returns nil so
 * later route builders can answer.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

import java.util.List;

/**
 * Routes POST /v1/command/<name> to handle-<name> for every command; the subscription commands,
 * whose handlers take no permission check, are checked for patching:edit here.
 */
public final class routes$command_api_routes extends AFunction {
    public static final String BASE = "/v1/command/";
    public static final List<String> COMMANDS = List.of("create-patch-group", "update-patch-group",
            "retry-patch-group", "delete-patch-group", "validate-patch-group-name", "create-patch-job",
            "update-patch-job", "delete-patch-job", "set-patch-job-defaults", "validate-run-time",
            "resolve-job-run-times", "check-job-schedule-warnings", "create-subscription", "update-subscription",
            "delete-subscription");
    /** The commands whose handlers take (db request is-permitted-fn). */
    public static final List<String> DB_REQUEST_PERMISSION = List.of("validate-patch-group-name",
            "validate-run-time", "resolve-job-run-times");
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "check-permission!");
    public static final Keyword const__1 = RT.keyword(null, "uri");
    public static final Keyword const__2 = RT.keyword(null, "request-method");
    public static final Keyword const__3 = RT.keyword(null, "post");

    public Object invoke(Object options) {
        Object db = RT.get(options, RT.keyword(null, "db"));
        Object is_permitted = RT.get(options, RT.keyword(null, "is-permitted?"));
        return new AFunction() {
            public Object invoke(Object request) {
                String uri = (String) RT.get(request, const__1);
                // The method is compared by identity with :post, which works because keywords are
                // interned. GET and other methods fall through with nil.
                if (RT.get(request, const__2) != const__3 || uri == null || !uri.startsWith(BASE)) return null;
                String name = uri.substring(BASE.length());
                // Extra segments make the name miss the list, e.g. "create-patch-job/x" returns
                // nil.
                if (!COMMANDS.contains(name)) return null;
                IFn h = (IFn) RT.var("galvotor.pe-patching-service.routes", "handle-" + name).getRawRoot();
                if (DB_REQUEST_PERMISSION.contains(name)) return h.invoke(db, request, is_permitted);
                // Covers create-subscription, update-subscription and delete-subscription, and the
                // check runs before the handler is called.
                if (name.endsWith("-subscription"))
                    ((IFn) const__0.getRawRoot()).invoke(is_permitted, request, "patching:edit");
                return h.invoke(options, request);
            }
        };
    }
}
