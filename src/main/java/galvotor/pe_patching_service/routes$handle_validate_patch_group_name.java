/*
 * Takes db, request and the permission function as separate arguments rather than an options map.
 * After the patching:edit check, it runs check-patch-group-name! on the body's name and optional
 * id.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Checks a patch group name (blank or taken by another group answers 400); {"valid": true} when free. */
public final class routes$handle_validate_patch_group_name extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes";
    public static final Var const__0 = RT.var(NS, "check-permission!"), const__1 = RT.var(NS, "parse-body"),
            const__2 = RT.var(NS, "ValidatePatchGroupNameRequest"), const__3 = RT.var(NS, "check-patch-group-name!"),
            const__4 = RT.var("galvotor.pe-patching-service.utils", "safe-str->uuid"),
            const__5 = RT.var(NS, "json-response");
    public static final Keyword const__6 = RT.keyword(null, "name"), const__7 = RT.keyword(null, "id"),
            const__8 = RT.keyword(null, "valid");

    public Object invoke(Object db, Object request, Object is_permitted_fn) {
        ((IFn) const__0.getRawRoot()).invoke(is_permitted_fn, request, "patching:edit");
        // The id goes through safe-str->uuid before the check, as in the subscription handler.
        Object body = ((IFn) const__1.getRawRoot()).invoke(request, const__2.getRawRoot());
        ((IFn) const__3.getRawRoot()).invoke(db, RT.get(body, const__6),
                ((IFn) const__4.getRawRoot()).invoke(RT.get(body, const__7)));
        // This line is reached only when the name check returns normally. The answer echoes the
        // body's name with valid true.
        return ((IFn) const__5.getRawRoot()).invoke(200, RT.map(const__6, RT.get(body, const__6), const__8, true));
    }
}
