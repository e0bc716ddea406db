package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * In one transaction, holding the patch group's row lock: claims the group, creates the
 * operation, caches its id on the job and sets it "queued". Returns the id, nil when the group
 * already has an active operation.
 */
public final class patch_job_scheduler$claim_operation_for_patch_job_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jdbc", "db-transaction*");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.patch-groups", "claim-patch-group!");
    public static final Keyword const__2 = RT.keyword(null, "patch_group_id");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.patch-job-scheduler", "create-operation-for-patch-job");
    public static final Var const__4 = RT.var("galvotor.pe-patching-service.patch-jobs", "set-job-operation-id!");
    public static final Keyword const__5 = RT.keyword(null, "id");
    public static final Var const__6 = RT.var("galvotor.pe-patching-service.operations-storage", "set-operation-state!");

    public Object invoke(Object db, final Object job_info) {
        return ((IFn) const__0.getRawRoot()).invoke(db, new AFunction() {
            public Object invoke(Object tx) {
                if (!RT.booleanCast(((IFn) const__1.getRawRoot()).invoke(tx, RT.get(job_info, const__2)))) return null;
                Object op_id = ((IFn) const__3.getRawRoot()).invoke(tx, job_info);
                ((IFn) const__4.getRawRoot()).invoke(tx, RT.get(job_info, const__5), op_id);
                ((IFn) const__6.getRawRoot()).invoke(tx, op_id, "queued");
                return op_id;
            }
        });
    }
}
