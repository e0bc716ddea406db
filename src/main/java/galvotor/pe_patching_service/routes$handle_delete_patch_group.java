/*
 * Handles delete-patch-group: edit permission, an id body, then the group looked up by
 * find-patch-group!, whose stored id and name are used from then on. Removal runs in a fixed
 * order: wait for the scheduler's startup registration, delete the group's scheduled jobs, send a
 * DELETE for /v1/groups/<id> to the classifier, delete the row, then report and answer the id.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Deletes a patch group: its scheduled jobs, its classifier group, then its row. */
public final class routes$handle_delete_patch_group extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes";
    public static final Var const__0 = RT.var(NS, "check-permission!"), const__1 = RT.var(NS, "parse-body"),
            const__2 = RT.var(NS, "IdRequest"), const__3 = RT.var(NS, "find-patch-group!"),
            const__4 = RT.var("galvotor.pe-patching-service.patch-job-scheduler", "delete-scheduled-jobs-for-patch-group"),
            const__5 = RT.var("galvotor.pe-patching-service.utils", "json-request"),
            const__6 = RT.var("galvotor.pe-patching-service.patch-groups", "delete-patch-group!"),
            const__7 = RT.var(NS, "json-response"),
            const__10 = RT.var("galvotor.pe-patching-service.patch-job-scheduler", "await-startup-registration");
    public static final Keyword const__8 = RT.keyword(null, "db"), const__9 = RT.keyword(null, "is-permitted?"),
            const__11 = RT.keyword(null, "patch-job-scheduler"),
            const__12 = RT.keyword(null, "classifier-url"), const__13 = RT.keyword(null, "authenticated-http-client"),
            const__14 = RT.keyword(null, "id"), const__15 = RT.keyword(null, "name"),
            const__16 = RT.keyword(null, "status"), const__17 = RT.keyword(null, "delete"),
            const__18 = RT.keyword("galvotor.pe-patching", "classifier-error"),
            const__19 = RT.keyword(null, "subject");

    public Object invoke(Object options, Object request) {
        Object db = RT.get(options, const__8);
        ((IFn) const__0.getRawRoot()).invoke(RT.get(options, const__9), request, "patching:edit");
        Object body = ((IFn) const__1.getRawRoot()).invoke(request, const__2.getRawRoot());
        Object pg = ((IFn) const__3.getRawRoot()).invoke(db, RT.get(body, const__14));
        // The id comes from the stored group rather than from the body, so every later step uses
        // the same value.
        Object id = RT.get(pg, const__14), name = RT.get(pg, const__15);
        ((IFn) const__10.getRawRoot()).invoke(RT.get(options, const__11));
        ((IFn) const__4.getRawRoot()).invoke(RT.get(options, const__11), db, id);
        // The URL is the classifier base URL plus /v1/groups/ and the id; json-request gets the
        // authenticated client, the :delete method, a null body and the classifier-error kind.
        try {
            ((IFn) const__5.getRawRoot()).invoke(RT.get(options, const__13), const__17,
                    RT.get(options, const__12) + "/v1/groups/" + id, null, const__18);
        } catch (ExceptionInfo e) {
            // A 404 counts as the classifier group already being gone and lets deletion go on; any
            // other status is rethrown before the row is deleted.
            if (!Util.equiv(404, RT.get(e.getData(), const__16))) throw e;
        }
        ((IFn) const__6.getRawRoot()).invoke(db, id);
        routes$fn__34531.report(options, RT.get(request, const__19), id, name, "delete");
        return ((IFn) const__7.getRawRoot()).invoke(200, RT.map(const__14, id));
    }
}
