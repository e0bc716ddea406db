/*
 * Handles each fire of a recurring job, depending on :series_end. A past end removes the job's
 * trigger and marks the job done. Otherwise the fire goes to dispatch-or-log-existing with
 * :recreate-on-finished? true, so a fire that follows a finished or failed operation claims a new
 * one.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import galvotor.pe_patching_service.patch_job_scheduler.PatchJobScheduler;

/**
 * A "recurring" job's fire: once its series has ended, unschedules it and marks it done;
 * otherwise claims/dispatches an operation for this instance (a fresh one once the last ended).
 */
public final class patch_job_scheduler$fire_recurring extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "series_end");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.patch-job-scheduler", "unschedule-and-log!");
    public static final Keyword const__2 = RT.keyword(null, "clustered-scheduler");
    public static final Keyword const__3 = RT.keyword(null, "id");
    public static final Var const__4 = RT.var("galvotor.pe-patching-service.patch-jobs", "mark-job-done!");
    public static final Keyword const__5 = RT.keyword(null, "db");
    public static final Var const__6 = RT.var("galvotor.pe-patching-service.patch-job-scheduler", "dispatch-or-log-existing");
    public static final Keyword const__7 = RT.keyword(null, "recreate-on-finished?");

    public Object invoke(Object options, Object job_info) {
        Object job_id = RT.get(job_info, const__3);
        // series_end must be a java.util.Date or nil. Nil never counts as passed, so an open-ended
        // series always dispatches. An end equal to the current millisecond counts as passed.
        if (PatchJobScheduler.passed(RT.get(job_info, const__0))) {
            ((IFn) const__1.getRawRoot()).invoke(RT.get(options, const__2), job_id);
            return ((IFn) const__4.getRawRoot()).invoke(RT.get(options, const__5), job_id);
        }
        return ((IFn) const__6.getRawRoot()).invoke(options, job_info, const__7, Boolean.TRUE);
    }
}
