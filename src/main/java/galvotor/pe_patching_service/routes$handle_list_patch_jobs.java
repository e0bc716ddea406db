/*
 * Handles list-patch-jobs: view permission, the raw patch_group_id query parameter and its UUID
 * form, the matching jobs, and build-schedule-section for each job, answered under patch_jobs.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/**
 * Answers the patch jobs (only those of the patch_group_id query parameter when given, none for a
 * malformed one), each with its schedule section.
 */
public final class routes$handle_list_patch_jobs extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes";
    public static final Var const__0 = RT.var(NS, "check-view-permission!");
    public static final Var const__1 = RT.var(NS, "query-param");
    public static final Var const__2 = RT.var("galvotor.pe-patching-service.utils", "safe-str->uuid");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.patch-jobs", "list-patch-jobs");
    public static final Var const__4 = RT.var("galvotor.pe-patching-service.patch-jobs",
            "get-patch-jobs-for-patch-group");
    public static final Var const__5 = RT.var(NS, "build-schedule-section");
    public static final Var const__6 = RT.var(NS, "json-response");
    public static final Var const__7 = RT.var("clojure.core", "identity");

    public Object invoke(Object options, Object request) {
        Object db = RT.get(options, RT.keyword(null, "db"));
        ((IFn) const__0.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "is-permitted?")), request);
        Object raw = ((IFn) const__1.getRawRoot()).invoke(request, "patch_group_id", const__7.getRawRoot());
        Object pg_id = ((IFn) const__2.getRawRoot()).invoke(raw);
        // There are three cases: no parameter lists every job, a parameter that is not a UUID
        // gives null, and a valid one lists only that group's jobs.
        Object jobs = raw == null ? ((IFn) const__3.getRawRoot()).invoke(db)
                : pg_id == null ? null : ((IFn) const__4.getRawRoot()).invoke(db, pg_id);
        // The section function is read from its Var once, before the loop.
        IFn section = (IFn) const__5.getRawRoot();
        PersistentVector out = PersistentVector.EMPTY;
        // cons on a PersistentVector appends, so the list order is kept; in the null case the loop
        // runs zero times and the answer is {patch_jobs []}.
        for (ISeq s = RT.seq(jobs); s != null; s = s.next()) out = out.cons(section.invoke(s.first(), s.first()));
        return ((IFn) const__6.getRawRoot()).invoke(200, RT.map(RT.keyword(null, "patch_jobs"), out));
    }
}
