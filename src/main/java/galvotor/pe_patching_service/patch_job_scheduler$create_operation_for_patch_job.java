/*
 * Creates a storage operation for a patch job through operations-storage/create-operation!. It
 * passes the job's patch group, the type "patch" and, as user_id, the :login of the
 * patching-service-user var's value, then returns only the :id of the map that comes back.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** Creates a "patch" operation (state "ready") for the job's patch group, run as the service user; returns its id. */
public final class patch_job_scheduler$create_operation_for_patch_job extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.operations-storage", "create-operation!");
    public static final Keyword const__1 = RT.keyword(null, "patch_group_id");
    public static final Keyword const__2 = RT.keyword(null, "type");
    public static final Keyword const__3 = RT.keyword(null, "user_id");
    public static final Var const__4 = RT.var("galvotor.pe-patching-service.utils", "patching-service-user");
    public static final Keyword const__5 = RT.keyword(null, "login");
    public static final Keyword const__6 = RT.keyword(null, "id");

    public Object invoke(Object db, Object job_info) {
        // RT.get returns nil for a missing key, so a job without :patch_group_id still reaches
        // create-operation!, with a nil group.
        Object op = ((IFn) const__0.getRawRoot()).invoke(db, RT.mapUniqueKeys(
                const__1, RT.get(job_info, const__1), const__2, "patch",
                const__3, RT.get(const__4.getRawRoot(), const__5)));
        return RT.get(op, const__6);
    }
}
