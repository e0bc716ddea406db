/*
 * Holds the service's state in the context map rather than in fields. init returns the context
 * with :options (database, http client, URLs, dependencies, event processor and patch job
 * scheduler), :service-config, :registration-gate and a new :registration-lock. start reads those
 * keys and adds :registration-waiter, and stop reads all of them. The getters fetch the live
 * context through the service-context var on every call. The lifecycle therefore needs init,
 * start, stop order, though stop checks the waiter, the scheduler and the closeables for null
 * before using them.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import galvotor.pe_patching_service.service.PatchingService;
import galvotor.trapperkeeper.services.Lifecycle;
import java.io.Closeable;
import java.util.Base64;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantLock;
import org.apache.hc.client5.http.config.ConnectionConfig;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManagerBuilder;
import org.apache.hc.core5.util.Timeout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The pe-patching-service service. init checks the config section, loads the encryption key,
 * builds the http client, makes the database, the event processor and the PatchJobScheduler;
 * start registers the timers, schedules them in the background and mounts api-routes; stop
 * ends the registration round, releases the gate and closes the client and the pool.
 */
public final class service$reify__35164 implements PatchingService, Lifecycle, IObj {
    static final Logger log = LoggerFactory.getLogger("galvotor.pe-patching-service.service");
    static final String NS = "galvotor.pe-patching-service.service";
    static final String PJS = "galvotor.pe-patching-service.patch-job-scheduler";
    public static final Var const__0 = RT.var("galvotor.trapperkeeper.services", "service-context");
    public static final Var const__1 = RT.var(NS, "validate-boolean-config!");
    public static final Var const__2 = RT.var(NS, "validate-positive-integer-config!");
    public static final Var const__3 = RT.var(NS, "parse-encryption-key-id!");
    public static final Var const__4 = RT.var(NS, "bootstrap-patch-groups");
    public static final Var const__5 = RT.var(NS, "make-db");
    public static final Var const__6 = RT.var("galvotor.pe-patching-service.events", "create-event-processor");
    public static final Var const__7 = RT.var(PJS, "new-registration-gate");
    public static final Var const__8 = RT.var(PJS, "->PatchJobScheduler");
    public static final Var const__9 = RT.var(PJS, "initialize");
    public static final Var const__10 = RT.var(PJS, "shutdown");
    public static final Var const__11 = RT.var(PJS, "release-registration-gate!");
    public static final Var const__12 = RT.var(NS, "reschedule-active-patch-jobs!");
    public static final Var const__13 = RT.var(NS, "validate-job-intervals!");
    public static final Var const__14 = RT.var(NS, "register-jobs-when-ready!");
    public static final Var const__15 = RT.var(NS, "await-registration-idle");
    public static final Var const__16 = RT.var(NS, "registration-stop-wait-ms");
    public static final Var const__17 = RT.var(NS, "call-with-interrupt-deferred");
    public static final Var const__18 = RT.var("galvotor.pe-patching-service.routes", "api-routes");
    public static final Var const__19 = RT.var("clojure.data.json", "read-str");
    public static final Var const__20 = RT.var("clojure.core", "merge");
    public static final Var const__21 = RT.var("clojure.core", "assoc");
    public static final Var const__22 = RT.var("galvotor.pe-patching-service.utils", "log-and-throw+");
    public static final Keyword CONFIG = kw("config");
    public static final Keyword DEPS = kw("deps");
    public static final Keyword OPTIONS = kw("options");
    public static final Keyword DB = kw("db");
    public static final Keyword DATASOURCE = kw("datasource");
    public static final Keyword HTTP = kw("authenticated-http-client");
    public static final Keyword CS = kw("clustered-scheduler");
    public static final Keyword SCHEDULER = kw("patch-job-scheduler");
    public static final Keyword EVENTS = kw("event-processor");
    public static final Keyword GATE = kw("registration-gate");
    public static final Keyword LOCK = kw("registration-lock");
    public static final Keyword WAITER = kw("registration-waiter");
    public static final Keyword SECTION = kw("service-config");

    /**
     * This is metadata only; the service keeps no other instance state, and withMeta returns a new
     * instance instead of changing this one.
     */
    final IPersistentMap __meta;

    public service$reify__35164(Object meta) {
        __meta = (IPersistentMap) meta;
    }

    public IPersistentMap meta() {
        return __meta;
    }

    public IObj withMeta(IPersistentMap meta) {
        return new service$reify__35164(meta);
    }

    static Keyword kw(String k) {
        return RT.keyword(null, k);
    }

    /**
     * Applies the var's current root at call time, so a redefined var takes effect on the next
     * call. The varargs array becomes the argument seq.
     */
    static Object callVar(Var v, Object... args) {
        return ((IFn) v.getRawRoot()).applyTo(RT.seq(args));
    }

    /**
     * Looks k up inside the context's :options map. RT.get on a missing map yields null rather
     * than throwing.
     */
    static Object option(Object ctx, Keyword k) {
        return RT.get(RT.get(ctx, OPTIONS), k);
    }

    Object option(Keyword k) {
        return option(callVar(const__0, this), k);
    }

    public Object get_datasource() {
        return RT.get(option(DB), DATASOURCE);
    }

    public Object get_patch_job_scheduler() {
        return option(SCHEDULER);
    }

    public Object get_clustered_scheduler() {
        return option(CS);
    }

    /** The positive integer config value of k, or dflt when absent. */
    static Object intConfig(Object cfg, String k, Object dflt) {
        // The validator gets the keyword and the raw config value; when it returns null, dflt is
        // used instead.
        Object v = callVar(const__2, kw(k), RT.get(cfg, kw(k)));
        return v != null ? v : dflt;
    }

    /** The same, defaulting to the default-<k> var. */
    static Object intConfig(Object cfg, String k) {
        // The config key and the var name both follow k. For example, "bootstrap-check-interval"
        // reads :bootstrap-check-interval with default-bootstrap-check-interval as the fallback,
        // while "default-connections-total" already has the prefix, so the key and the var are
        // both default-connections-total.
        return intConfig(cfg, k, RT.var(NS, k.startsWith("default-") ? k : "default-" + k).getRawRoot());
    }

    static Object required(Object cfg, String k) {
        // Only a null lookup counts as missing. The error names the key under the
        // pe-patching-service section, for example "pe-patching-service.rbac-url is not
        // configured".
        Object v = RT.get(cfg, kw(k));
        if (v == null)
            callVar(const__22, RT.map(kw("kind"), RT.keyword("galvotor.pe-patching", "invalid-configuration"),
                    kw("msg"), "pe-patching-service." + k + " is not configured"));
        return v;
    }

    public Object init(Object ctx) {
        // All settings come from the pe-patching-service section of :config; dependencies come
        // from :deps.
        Object cfg = RT.get(RT.get(ctx, CONFIG), kw("pe-patching-service"));
        Object deps = RT.get(ctx, DEPS);
        // An absent flag defaults to true, and any non-boolean value stops init with an
        // invalid-configuration error.
        Object bootstrap = callVar(const__1, kw("bootstrap-patch-groups"),
                RT.get(cfg, kw("bootstrap-patch-groups"), true));
        // These are only validated here, so a bad value fails at init; the results are not kept.
        // operation-purge-age-days and package-updates-age-minutes are read again by the job
        // registrations in start.
        for (String k : new String[] {"operation-purge-age-days", "job-purge-age-days", "package-updates-age-minutes"})
            callVar(const__2, kw(k), RT.get(cfg, kw(k)));
        Object keypath = RT.get(RT.get(cfg, kw("encryption-key")), kw("keypath"));
        // The key file is <keypath>/key.json, parsed with keyword keys.
        Object raw = callVar(const__19, callVar(RT.var("clojure.core", "slurp"), keypath + "/key.json"),
                kw("key-fn"), RT.var("clojure.core", "keyword").getRawRoot());
        // The key map pairs the id from parse-encryption-key-id! with the Base64-decoded bytes of
        // :key. A non-string :key fails the cast, and invalid Base64 makes decode throw
        // IllegalArgumentException.
        Object key = RT.map(kw("id"), callVar(const__3, raw, keypath), kw("key"),
                Base64.getDecoder().decode((String) RT.get(raw, kw("key"))));
        // All four URLs are checked in this order, and the first missing one stops init.
        Object classifier = required(cfg, "classifier-url"), puppetdb = required(cfg, "puppetdb-url"),
                rbac = required(cfg, "rbac-url"), orchestrator = required(cfg, "orchestrator-url");
        // Pool limits and the socket timeout use names that already carry the default- prefix, so
        // the config keys are :default-connections-per-route and so on. The timeout is in
        // milliseconds.
        Object http = HttpClients.custom().setConnectionManager(PoolingHttpClientConnectionManagerBuilder.create()
                .setMaxConnPerRoute(RT.intCast(intConfig(cfg, "default-connections-per-route")))
                .setMaxConnTotal(RT.intCast(intConfig(cfg, "default-connections-total")))
                .setDefaultConnectionConfig(ConnectionConfig.custom().setSocketTimeout(Timeout.ofMilliseconds(
                        RT.longCast(intConfig(cfg, "default-socket-timeout-milliseconds")))).build())
                .build()).build();
        Object report = RT.get(deps, kw("report-activity!"));
        Object interval = intConfig(cfg, "bootstrap-check-interval");
        Object iterations = intConfig(cfg, "bootstrap-check-iterations");
        // Unlike the other integers, the request timeout falls back to a literal 30000 rather than
        // a var.
        Object timeout = intConfig(cfg, "operation-request-timeout", 30000L);
        // Config :database overrides default-db-spec key by key. The migration spec then layers
        // :migration-database over that result, so unset migration keys inherit the main settings.
        Object dbSpec = callVar(const__20, RT.var(NS, "default-db-spec").getRawRoot(), RT.get(cfg, kw("database")));
        Object db = callVar(const__5, dbSpec, callVar(const__20, dbSpec, RT.get(cfg, kw("migration-database"))),
                intConfig(cfg, "db-timeout"),
                intConfig(cfg, "db-check-timeout"),
                RT.get(cfg, kw("replication-mode")),
                RT.booleanCast(bootstrap) ? new AFunction() {
                    // This callback is passed to make-db only when bootstrapping is on, and null
                    // is passed otherwise. It closes over the client, URLs, activity reporter and
                    // check settings built above.
                    public Object invoke(Object db) {
                        return callVar(const__4, http, db, classifier, puppetdb, report, interval, iterations);
                    }
                } : null);
        Object cs = RT.get(deps, CS);
        // Everything the routes, the removed-nodes job and the patch job scheduler receive travels
        // in this one map. The event processor is built from the new db.
        Object options = RT.map(DB, db, HTTP, http, kw("classifier-url"), classifier,
                kw("puppetdb-url"), puppetdb, kw("rbac-url"), rbac, kw("orchestrator-url"), orchestrator,
                kw("report-activity!"), report,
                kw("is-permitted?"), RT.get(deps, kw("is-permitted?")),
                kw("get-entitlements"), RT.get(deps, kw("get-entitlements")),
                CS, cs, kw("encryption-key"), key, kw("operation-request-timeout"), timeout,
                kw("api-prefix"), RT.get(cfg, kw("api-prefix"), "/patching"),
                EVENTS, callVar(const__6, db));
        // The gate is created before the scheduler that receives it. It is released later by
        // start's rescheduling callback or by stop.
        Object gate = callVar(const__7);
        Object pjs = callVar(const__8, cs, options, gate);
        // initialize runs here, in init, before any jobs are stored or rescheduled in start.
        callVar(const__9, pjs);
        // The scheduler is added to options only after construction. Each init also makes a fresh
        // ReentrantLock that start and stop share.
        return callVar(const__21, ctx, OPTIONS, callVar(const__21, options, SCHEDULER, pjs), SECTION, cfg,
                GATE, gate, LOCK, new ReentrantLock());
    }

    public Object start(Object ctx) {
        Object options = RT.get(ctx, OPTIONS);
        // Options are merged over the config section, so a key present in both takes the options
        // value. The registration functions read from this merged map.
        Object config = callVar(const__20, RT.get(ctx, SECTION), options);
        Object cs = RT.get(options, CS), db = RT.get(options, DB), pjs = RT.get(options, SCHEDULER);
        Object gate = RT.get(ctx, GATE);
        // schedule-jobs! stores the specs in this vector's order, and each call registers its
        // handler immediately.
        Object specs = RT.vector(
                callVar(RT.var(NS, "register-operations-cleanup"), cs, db, config),
                callVar(RT.var(NS, "register-node-group-enforcement"), cs, config),
                callVar(RT.var(NS, "register-package-updates"), cs, db, config),
                callVar(RT.var(NS, "register-job-cleanup"), cs, db, config),
                callVar(RT.var(NS, "register-removed-nodes-cleanup"), cs, options, config),
                callVar(RT.var(NS, "register-pending-events-cleanup"), cs, db, RT.get(options, EVENTS), config),
                callVar(RT.var(NS, "register-stale-events-cleanup"), cs, db, config));
        // Intervals are validated after the handlers are registered but before any waiting on the
        // database begins.
        callVar(const__13, specs);
        Object waiter = callVar(const__14, cs, RT.get(db, DATASOURCE), RT.get(ctx, LOCK), specs, new AFunction() {
            public Object invoke() {
                try {
                    // This runs inside the registration round, only after the specs are stored and
                    // scheduling has started. The finally releases the gate even when rescheduling
                    // throws.
                    return callVar(const__12, db, pjs);
                } finally {
                    callVar(const__11, gate);
                }
            }
        });
        ((IFn) RT.get(RT.get(ctx, DEPS), kw("add-ring-handler")))
                .invoke(callVar(const__18, options), RT.get(options, kw("api-prefix")));
        // The waiter is kept so stop can cancel it.
        return callVar(const__21, ctx, WAITER, waiter);
    }

    /** Runs f with the interrupt flag deferred, logging instead of throwing. */
    static void attempt(String what, Object f) {
        // Only Exceptions are caught; an Error from f still propagates out of stop.
        try {
            callVar(const__17, f);
        } catch (Exception e) {
            log.warn("Stop: could not {}", what, e);
        }
    }

    static void close(String what, Object c) {
        if (c != null)
            attempt("close the " + what, new AFunction() {
                public Object invoke() {
                    try {
                        ((Closeable) c).close();
                    } catch (java.io.IOException e) {
                        // IOException is checked, so it is rethrown unchecked through invoke and
                        // then logged by attempt.
                        throw Util.sneakyThrow(e);
                    }
                    return null;
                }
            });
    }

    public Object stop(Object ctx) {
        Object waiter = RT.get(ctx, WAITER), pjs = option(ctx, SCHEDULER);
        try {
            // cancel(true) requests an interrupt of a waiter that is still running; a waiter that
            // has already finished is unaffected.
            if (waiter != null)
                ((Future<?>) waiter).cancel(true);
            // Waits on the registration lock for at most registration-stop-wait-ms before the
            // scheduler is shut down.
            callVar(const__15, RT.get(ctx, LOCK), const__16.getRawRoot());
            if (pjs != null)
                attempt("stop the patch job scheduler", new AFunction() {
                    public Object invoke() {
                        return callVar(const__10, pjs);
                    }
                });
        } finally {
            // The gate is released even when cancelling, waiting or shutdown throws. This may
            // repeat a release already made by start's callback.
            callVar(const__11, RT.get(ctx, GATE));
        }
        // The client and pool close only after the steps above, outside the try. Each close is
        // skipped when null and logs instead of throwing.
        close("http client", option(ctx, HTTP));
        close("connection pool", RT.get(option(ctx, DB), DATASOURCE));
        return ctx;
    }
}
