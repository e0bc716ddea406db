/*
 * Connects patch jobs in the database to the clustered scheduler. initialize registers
 * patch-job-fire-handler under :patch-job-fire. schedule_new_job turns a job into one of four
 * outcomes: an immediate fire, a done mark, a one-shot trigger or a cron trigger whose data names
 * the job. The two delete methods only unschedule triggers. The registration gate is state shared
 * across calls: await_startup_registration blocks callers on its :done promise, limited by its
 * semaphore and a timeout, and shutdown delivers that promise.
 */
package galvotor.pe_patching_service.patch_job_scheduler;

import clojure.lang.IBlockingDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Date;
import java.util.concurrent.Semaphore;

/**
 * Schedules patch jobs on the clustered scheduler. options carries :db and :clustered-scheduler
 * (and what op/dispatch-operation needs); the gate is from new-registration-gate.
 */
public final class PatchJobScheduler implements PatchJobSchedulerProtocol {
    static final Logger LOG = LoggerFactory.getLogger("galvotor.pe-patching-service.patch-job-scheduler");
    static final String NS = "galvotor.pe-patching-service.patch-job-scheduler";
    static final String CS = "galvotor.trapperkeeper.services.clustered-scheduler";
    public static final Var const__0 = RT.var(CS, "register-handler!");
    /**
     * The same keyword names the handler in initialize and the :handler of every trigger spec, so
     * the two uses must change together.
     */
    public static final Keyword const__1 = RT.keyword(null, "patch-job-fire");
    public static final Var const__2 = RT.var(NS, "patch-job-fire-handler");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.patch-jobs", "get-patch-job-by-id");
    public static final Keyword const__4 = RT.keyword(null, "run_type");
    public static final Keyword const__5 = RT.keyword(null, "id");
    public static final Var const__6 = RT.var(NS, "fire-now");
    public static final Keyword const__7 = RT.keyword(null, "run_at");
    public static final Keyword const__8 = RT.keyword(null, "series_end");
    public static final Var const__9 = RT.var(NS, "unschedule-and-log!");
    public static final Var const__10 = RT.var("galvotor.pe-patching-service.patch-jobs", "mark-job-done!");
    public static final Var const__11 = RT.var(CS, "schedule-cluster-once");
    public static final Var const__12 = RT.var(CS, "schedule-cluster-cron");
    public static final Keyword const__13 = RT.keyword(null, "key");
    public static final Keyword const__14 = RT.keyword(null, "handler");
    public static final Keyword const__15 = RT.keyword(null, "data");
    /**
     * :job-id in the trigger data is the key patch-job-fire-handler reads back when the trigger
     * fires.
     */
    public static final Keyword const__16 = RT.keyword(null, "job-id");
    public static final Keyword const__17 = RT.keyword(null, "run-at");
    public static final Keyword const__18 = RT.keyword(null, "cron");
    public static final Keyword const__19 = RT.keyword(null, "timezone");
    public static final Var const__21 = RT.var("galvotor.pe-patching-service.patch-jobs", "get-patch-jobs-for-patch-group");
    public static final Var const__22 = RT.var(NS, "registration-gate-released?");
    public static final Keyword const__23 = RT.keyword(null, "waiters");
    public static final Var const__24 = RT.var(NS, "registration-wait-ms");
    public static final Keyword const__25 = RT.keyword(null, "done");
    public static final Var const__26 = RT.var(NS, "registration-wait-permits");
    public static final Var const__27 = RT.var(NS, "release-registration-gate!");
    /**
     * A private sentinel for the timed deref, so a timeout cannot be mistaken for any delivered
     * value, nil included.
     */
    static final Object TIMEOUT = new Object();

    public final Object clustered_scheduler;
    public final Object options;
    public final Object registration_gate;

    public PatchJobScheduler(Object clustered_scheduler, Object options, Object registration_gate) {
        this.clustered_scheduler = clustered_scheduler;
        this.options = options;
        this.registration_gate = registration_gate;
    }

    public Object initialize() {
        return ((IFn) const__0.getRawRoot()).invoke(clustered_scheduler, const__1,
                ((IFn) const__2.getRawRoot()).invoke(options));
    }

    /**
     * Nil is never passed, and a non-Date throws ClassCastException. A time equal to the current
     * millisecond counts as passed; for example, a run_at 1000 ms ago gives true.
     */
    public static boolean passed(Object t) {
        return t != null && ((Date) t).getTime() <= System.currentTimeMillis();
    }

    public Object schedule_new_job(Object db, Object job_id) {
        Object job = ((IFn) const__3.getRawRoot()).invoke(db, job_id);
        Object run_type = job == null ? null : RT.get(job, const__4);
        boolean once = "once".equals(run_type);
        // A missing job or an unrecognised run_type is logged and returns nil instead of throwing,
        // and no trigger is created.
        if (job == null || !(once || "now".equals(run_type) || "recurring".equals(run_type))) {
            LOG.warn("Patch job {} not scheduled: {}", job_id, job == null ? "no such job" : "unknown run_type " + run_type);
            return null;
        }
        // fire-now runs synchronously on the calling thread and reads options' :db, not the db
        // argument; no trigger is created.
        if ("now".equals(run_type)) return ((IFn) const__6.getRawRoot()).invoke(options, job);
        // The cutoff is run_at for once jobs and series_end for recurring jobs. For example, a
        // once job whose run_at was five minutes ago is unscheduled and marked done without ever
        // running.
        if (passed(RT.get(job, once ? const__7 : const__8))) {
            LOG.info("Patch job {} has no run left; marking it done", job_id);
            ((IFn) const__9.getRawRoot()).invoke(clustered_scheduler, job_id);
            return ((IFn) const__10.getRawRoot()).invoke(db, job_id);
        }
        // The job id, as a string, serves as both the trigger key and the :job-id in the trigger
        // data, giving {:key id :handler :patch-job-fire :data {:job-id id}}.
        String id = String.valueOf(RT.get(job, const__5));
        Object spec = RT.map(const__13, id, const__14, const__1, const__15, RT.map(const__16, id));
        if (once) return ((IFn) const__11.getRawRoot()).invoke(clustered_scheduler,
                RT.assoc(spec, const__17, RT.get(job, const__7)));
        return ((IFn) const__12.getRawRoot()).invoke(clustered_scheduler, RT.assoc(RT.assoc(spec,
                const__18, RT.get(job, const__18)), const__19, RT.get(job, const__19)));
    }

    public Object delete_scheduled_jobs_for_patch_group(Object db, Object patch_group_id) {
        // Walks every job of the group, and an empty result does nothing. Only triggers are
        // removed; the jobs themselves and their done state are not changed here.
        for (Object s = RT.seq(((IFn) const__21.getRawRoot()).invoke(db, patch_group_id)); s != null; s = RT.next(s))
            ((IFn) const__9.getRawRoot()).invoke(clustered_scheduler, RT.get(RT.first(s), const__5));
        return null;
    }

    public Object delete_scheduled_jobs_for_patch_job(Object job_id) {
        return ((IFn) const__9.getRawRoot()).invoke(clustered_scheduler, job_id);
    }

    public Object await_startup_registration() {
        if (RT.booleanCast(((IFn) const__22.getRawRoot()).invoke(registration_gate))) return null;
        Semaphore waiters = (Semaphore) RT.get(registration_gate, const__23);
        // tryAcquire never blocks. When all permits are held (for example, a third caller when
        // there are two permits), the caller proceeds immediately instead of queueing.
        if (!waiters.tryAcquire()) {
            LOG.warn("{} requests already wait for the startup registration round; proceeding without waiting",
                    const__26.get());
            return null;
        }
        try {
            long ms = RT.longCast(const__24.get());
            // Waits at most registration-wait-ms. A timeout only logs a warning, so in either case
            // the caller continues and gets nil.
            if (((IBlockingDeref) RT.get(registration_gate, const__25)).deref(ms, TIMEOUT) == TIMEOUT)
                LOG.warn("Startup registration round not finished after {} ms; proceeding without waiting", ms);
            return null;
        } catch (Exception e) {
            // An interrupted wait restores the thread's interrupt flag, then rethrows the
            // exception unchecked.
            if (e instanceof InterruptedException) Thread.currentThread().interrupt();
            throw Util.sneakyThrow(e);
        } finally {
            // Runs on every path after a successful acquire, so the permit count returns to its
            // starting size.
            waiters.release();
        }
    }

    /** Releases the registration gate, so no request stays blocked on a round that stops. */
    public Object shutdown() {
        // Delivering the promise wakes current waiters with a real value instead of TIMEOUT, so
        // they return without the timeout warning, and later calls return at the released check.
        return ((IFn) const__27.getRawRoot()).invoke(registration_gate);
    }
}
