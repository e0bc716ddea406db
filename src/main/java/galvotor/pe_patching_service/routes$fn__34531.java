/*
 * Installs private vars in the routes namespace: the helpers the request handlers share, and the
 * patch group request schemas. json-response builds every body, and error-response builds error
 * bodies on top of it. check-permission!, find-patch-group! and check-patch-group-name! report
 * failures through fail, which hands a namespaced kind and a message to log-and-throw+. The
 * schemas are plain maps of schema keys, so later definitions can extend them with assoc.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/**
 * Defines the handlers' shared helpers (responses, permission check, body, patch group lookup and
 * name check) and the patch group command schemas.
 */
public final class routes$fn__34531 extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes";
    public static final Var const__0 = RT.var("clojure.data.json", "write-str"),
            const__1 = RT.var("galvotor.pe-patching-service.utils", "json-content-type-header"),
            const__2 = RT.var("galvotor.pe-patching-service.utils", "log-and-throw+"),
            const__3 = RT.var("galvotor.pe-patching-service.utils", "safe-parse-input-stream"),
            const__4 = RT.var("galvotor.pe-patching-service.utils", "safe-str->uuid"),
            const__5 = RT.var("schema.core", "validate"), const__6 = RT.var("schema.core", "optional-key"),
            const__7 = RT.var("schema.core", "maybe"), const__8 = RT.var("schema.core", "Str"),
            const__9 = RT.var("clojure.string", "blank?"), const__10 = RT.var("clojure.core", "keyword"),
            const__11 = RT.var("galvotor.pe-patching-service.patch-groups", "get-patch-group"),
            const__12 = RT.var("galvotor.pe-patching-service.patch-groups", "get-patch-group-by-name"),
            const__13 = RT.var(NS, "json-response");
    public static final Keyword const__14 = RT.keyword(null, "status"), const__15 = RT.keyword(null, "headers"),
            const__16 = RT.keyword(null, "body"), const__17 = RT.keyword(null, "kind"),
            const__18 = RT.keyword(null, "msg"), const__19 = RT.keyword(null, "subject"),
            const__20 = RT.keyword(null, "id"), const__21 = RT.keyword(null, "name"),
            const__22 = RT.keyword(null, "description"), const__23 = RT.keyword(null, "node_list"),
            const__24 = RT.keyword(null, "maintenance_windows"), const__25 = RT.keyword(null, "blackout_windows");

    /**
     * Interns the var, or replaces its root, with v and marks it private; setMeta replaces any
     * earlier metadata.
     */
    static void def(String name, Object v) {
        Var.intern(Namespace.findOrCreate(Symbol.intern(NS)), Symbol.intern(name), v)
                .setMeta(RT.map(RT.keyword(null, "private"), Boolean.TRUE));
    }

    /** Reports action on patch group id to the activity service, when report-activity! is set. */
    static void report(Object options, Object user, Object id, Object name, String action) {
        // Reporting is optional, and without report-activity! in options nothing happens. id must
        // be non-null because it is turned into a string.
        Object report = RT.get(options, RT.keyword(null, "report-activity!"));
        if (report != null)
            ((IFn) report).invoke(user, RT.map(RT.keyword(null, "type"), "patch-group", const__20, id.toString(),
                    const__21, name, RT.keyword(null, "action"), action));
    }

    /**
     * The kind becomes a keyword in the galvotor.pe-patching namespace, e.g. "not-found" gives
     * :galvotor.pe-patching/not-found.
     */
    static Object fail(String kind, String msg) {
        return ((IFn) const__2.getRawRoot()).invoke(RT.map(const__17, RT.keyword("galvotor.pe-patching", kind), const__18, msg));
    }

    public Object invoke() {
        def("json-response", new AFunction() {
            public Object invoke(Object status, Object body) {
                // The Content-Type value is the root of json-content-type-header itself, used as a
                // value rather than called. The body is serialized with write-str.
                return RT.map(const__14, status, const__15, RT.map("Content-Type", const__1.getRawRoot()),
                        const__16, ((IFn) const__0.getRawRoot()).invoke(body));
            }
        });
        def("error-response", new AFunction() {
            public Object invoke(Object status, Object kind, Object msg) {
                // Only the keyword's name reaches the body, e.g.
                // :galvotor.pe-patching/not-entitled becomes {"kind":"not-entitled","msg":...}
                // once serialized.
                return ((IFn) const__13.getRawRoot()).invoke(status,
                        RT.map(const__17, ((Keyword) kind).sym.toString(), const__18, msg));
            }
        });
        def("check-permission!", new AFunction() {
            public Object invoke(Object is_permitted, Object request, Object perm) {
                // The request's :subject and the permission string are passed to is_permitted. Any
                // falsy answer leads to a permission-denied failure that names the permission.
                if (!RT.booleanCast(((IFn) is_permitted).invoke(RT.get(request, const__19), perm)))
                    fail("permission-denied", "Permission " + perm + " is required");
                return null;
            }
        });
        def("parse-body", new AFunction() {
            public Object invoke(Object request, Object schema) {
                Object body = RT.get(request, const__16);
                // A request with no body validates nil against the schema. Otherwise the stream is
                // parsed with keyword as key function, so JSON keys arrive as the keywords the
                // schemas use.
                return ((IFn) const__5.getRawRoot()).invoke(schema, body == null ? null
                        : ((IFn) const__3.getRawRoot()).invoke(body, const__10.getRawRoot()));
            }
        });
        def("find-patch-group!", new AFunction() {
            public Object invoke(Object db, Object id) {
                // An id that safe-str->uuid turns into nil skips the lookup and is reported as
                // not-found, the same as an unknown group.
                Object uuid = ((IFn) const__4.getRawRoot()).invoke(id);
                Object pg = uuid == null ? null : ((IFn) const__11.getRawRoot()).invoke(db, uuid);
                return pg != null ? pg : fail("not-found", "Patch group " + id + " not found");
            }
        });
        def("check-patch-group-name!", new AFunction() {
            public Object invoke(Object db, Object name, Object id) {
                // A blank name, nil included, fails before any lookup.
                if (RT.booleanCast(((IFn) const__9.getRawRoot()).invoke(name)))
                    return fail("invalid-patch-group-name", "Patch group name must not be blank");
                Object other = ((IFn) const__12.getRawRoot()).invoke(db, name);
                // Another group holding the name is allowed only when its id equals id, so an
                // update may keep its own name. A nil id rejects every existing match.
                if (other != null && !Util.equals(RT.get(other, const__20), id))
                    fail("invalid-patch-group-name", "Patch group name " + name + " is already taken");
                return null;
            }
        });
        IFn opt = (IFn) const__6.getRawRoot();
        Object str = const__8.getRawRoot();
        Object strs = RT.vector(str);
        Object mstr = ((IFn) const__7.getRawRoot()).invoke(str);
        // Fields every patch group command may send: description as a string or nil, and node_list
        // plus the two window lists as vectors of strings.
        IPersistentMap common = RT.map(opt.invoke(const__22), mstr, opt.invoke(const__23), strs,
                opt.invoke(const__24), strs, opt.invoke(const__25), strs);
        def("CreatePatchGroupRequest", common.assoc(const__21, str));
        // Update requires id and makes name optional, while create requires name and has no id
        // key.
        def("UpdatePatchGroupRequest", common.assoc(const__20, str).assoc(opt.invoke(const__21), str));
        // Name validation requires name and may carry an id as a string or nil.
        def("ValidatePatchGroupNameRequest", RT.map(const__21, str, opt.invoke(const__20), mstr));
        return null;
    }
}
