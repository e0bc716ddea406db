/*
 * Decides whether a job needs a new operation, based on the operation id cached on the job. With
 * no cached id, or a cached id that get-operation no longer finds, control falls through to
 * dispatch-newly-claimed-or-log. A found operation is judged by its :state string. Options may
 * follow the two fixed arguments either as key/value pairs or as one map.
 */
package galvotor.pe_patching_service;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Resolves on the job's cached operation: active ones are left alone, finished/failed ones are
 * replaced only when recreate-on-finished?; with none cached (or a dangling id) claims and
 * dispatches a fresh one.
 */
public final class patch_job_scheduler$dispatch_or_log_existing extends RestFn {
    static final Logger LOG = LoggerFactory.getLogger("galvotor.pe-patching-service.patch-job-scheduler");
    public static final Keyword const__0 = RT.keyword(null, "db");
    public static final Keyword const__1 = RT.keyword(null, "operation_id");
    public static final Var const__2 = RT.var("galvotor.pe-patching-service.operations-storage", "get-operation");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.patch-job-scheduler", "dispatch-newly-claimed-or-log");
    public static final Keyword const__4 = RT.keyword(null, "state");
    public static final Keyword const__5 = RT.keyword(null, "recreate-on-finished?");
    public static final Keyword const__6 = RT.keyword(null, "id");

    public int getRequiredArity() {
        return 2;
    }

    public Object doInvoke(Object options, Object job_info, Object rest) {
        // One trailing argument is taken as a map; otherwise the rest are paired into a hash map.
        // For example, (:recreate-on-finished? true) from fire-recurring gives
        // {:recreate-on-finished? true}, and no extra arguments give an empty map.
        Object kwargs = RT.count(rest) == 1 ? RT.first(rest) : PersistentHashMap.create((ISeq) rest);
        Object job_id = RT.get(job_info, const__6);
        Object op_id = RT.get(job_info, const__1);
        Object op = op_id == null ? null : ((IFn) const__2.getRawRoot()).invoke(RT.get(options, const__0), op_id);
        if (op_id != null && op == null)
            LOG.info("Operation {} cached for patch job {} no longer exists; claiming a fresh one", op_id, job_id);
        if (op == null) return ((IFn) const__3.getRawRoot()).invoke(options, job_info);
        Object state = RT.get(op, const__4);
        // Only the exact strings "finished" and "failed" count as ended. Any other state,
        // including nil, is treated as still active and left alone.
        if ("finished".equals(state) || "failed".equals(state)) {
            if (RT.booleanCast(RT.get(kwargs, const__5))) return ((IFn) const__3.getRawRoot()).invoke(options, job_info);
            LOG.info("Operation {} of patch job {} already {}; nothing left to do", op_id, job_id, state);
        } else {
            LOG.info("Operation {} of patch job {} is still {}; dispatching none", op_id, job_id, state);
        }
        return null;
    }
}
