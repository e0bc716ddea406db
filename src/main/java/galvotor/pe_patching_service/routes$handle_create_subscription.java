/*
 * Handles create-subscription: parses the body against CreateSubscriptionRequest, passes the db,
 * the options' encryption key and the body to create-subscription!, reports the activity and
 * answers the returned row with 200.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Stores a subscription, its credentials encrypted with the service's key; answers it without them. */
public final class routes$handle_create_subscription extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.routes", "parse-body");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.routes", "CreateSubscriptionRequest");
    public static final Var const__2 = RT.var("galvotor.pe-patching-service.subscriptions", "create-subscription!");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.routes", "json-response");
    public static final Keyword const__4 = RT.keyword(null, "id");

    public Object invoke(Object options, Object request) {
        Object body = ((IFn) const__0.getRawRoot()).invoke(request, const__1.getRawRoot());
        // The returned row is both the response and the source of the report: its :id, turned into
        // a string and so required to be present, and its service_name as the reported name.
        Object row = ((IFn) const__2.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "db")),
                RT.get(options, RT.keyword(null, "encryption-key")), body);
        ((IFn) RT.get(options, RT.keyword(null, "report-activity!"))).invoke(RT.get(request, RT.keyword(null, "subject")),
                RT.map(RT.keyword(null, "type"), "subscription", const__4, RT.get(row, const__4).toString(),
                        RT.keyword(null, "name"), RT.get(row, RT.keyword(null, "service_name")),
                        RT.keyword(null, "action"), "create"));
        return ((IFn) const__3.getRawRoot()).invoke(200, row);
    }
}
