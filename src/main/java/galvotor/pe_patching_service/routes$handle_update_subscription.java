/*
 * Parses the body against UpdateSubscriptionRequest and turns its id into a UUID with
 * safe-str->uuid. It passes the db, the options' encryption-key, that UUID and the body without
 * :id to update-subscription!. It reports an "update" of type "subscription" with the UUID as a
 * string and the row's service_name, then answers 200 with the row.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Applies the body's changes to a subscription (credentials encrypted again); answers it without them. */
public final class routes$handle_update_subscription extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "parse-body");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.routes", "UpdateSubscriptionRequest");
    public static final Var const__2 = RT.var("galvotor.pe-patching-service.utils", "safe-str->uuid");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.subscriptions", "update-subscription!");
    public static final Var const__4 = RT.var("galvotor.pe-patching-service.routes", "json-response");
    public static final Keyword const__5 = RT.keyword(null, "id");

    public Object invoke(Object options, Object request) {
        Object body = ((IFn) const__0.getRawRoot()).invoke(request, const__1.getRawRoot());
        // An id that does not parse as a UUID skips the update entirely and ends in the same
        // not-found path as an unknown id.
        Object id = ((IFn) const__2.getRawRoot()).invoke(RT.get(body, const__5));
        Object row = id == null ? null : ((IFn) const__3.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "db")),
                RT.get(options, RT.keyword(null, "encryption-key")), id, ((IPersistentMap) body).without(const__5));
        // The not-found message quotes the id exactly as the body gave it, not the parsed UUID.
        if (row == null) routes$fn__34531.fail("not-found", "Subscription " + RT.get(body, const__5) + " not found");
        ((IFn) RT.get(options, RT.keyword(null, "report-activity!"))).invoke(RT.get(request, RT.keyword(null, "subject")),
                RT.map(RT.keyword(null, "type"), "subscription", const__5, id.toString(),
                        RT.keyword(null, "name"), RT.get(row, RT.keyword(null, "service_name")),
                        RT.keyword(null, "action"), "update"));
        return ((IFn) const__4.getRawRoot()).invoke(200, row);
    }
}
