/*
 * Loads the patch-job-scheduler namespace into the Clojure runtime when this class is first
 * initialized. It switches the current namespace, runs the namespace's loading function, gives two
 * tuning numbers and twelve function vars their metadata and root values, and then registers
 * PatchJobSchedulerProtocol with six methods. All data passes through the public static fields:
 * __init0 and __init1 fill them with vars, symbols, keywords and metadata maps, and load() only
 * reads them, so both must finish before load() starts. The function bodies live in the
 * patch_job_scheduler$ classes; this class creates one instance of each and installs it as a var
 * root.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Initializer for the galvotor.pe-patching-service.patch-job-scheduler namespace. The static
 * block runs once per class loader: it builds the constants, then load() binds the namespace's
 * vars and sets up PatchJobSchedulerProtocol.
 */
public class patch_job_scheduler__init {
    /**
     * Var for clojure.core/in-ns. load() calls its root value before anything else, so this
     * namespace is current when later steps read *ns*, above all when the protocol's method vars
     * are interned.
     */
    public static Var const__0;
    /**
     * Unqualified symbol naming this namespace. It is passed to in-ns and compared against
     * const__2 to decide whether the transaction step runs.
     */
    public static AFn const__1;
    /**
     * Symbol for clojure.core, read only in the equality test in load(). Both symbols are fixed
     * and differ, so that test is false and the transaction branch is taken on every load.
     */
    public static AFn const__2;
    /**
     * Var for registration-wait-ms. Its root is set with bindRoot rather than captured as a
     * constant, so code that reads the var at call time sees any later with-redefs or
     * alter-var-root replacement.
     */
    public static Var const__3;
    /**
     * The :doc keyword. load() uses it as the key when it associates nil as the doc of the
     * protocol var.
     */
    public static Keyword const__9;
    /**
     * Metadata for registration-wait-ms: source-location keys and a docstring, with no :arglists
     * because the var holds a number. setMeta installs this map in place of any metadata the var
     * had, then adds the var's own :ns and :name to it.
     */
    public static AFn const__10;
    /**
     * Boxed Long 5000, the root of registration-wait-ms. Read as milliseconds, it bounds a
     * request's wait for the startup round at five seconds.
     */
    public static Object const__11;
    /**
     * Var for registration-wait-permits, the cap on how many requests may wait on the registration
     * gate at the same time.
     */
    public static Var const__12;
    /**
     * Metadata for registration-wait-permits: source-location keys and a docstring, again without
     * arglists since the value is a number and not a function.
     */
    public static AFn const__14;
    /**
     * Boxed Long 4, the root of registration-wait-permits. With four requests already waiting on
     * the gate, a fifth one proceeds at once without waiting, so a round that never finishes can
     * hold at most four request threads.
     */
    public static Object const__15;
    /**
     * Var for new-registration-gate. It is public, and its arglists hold one empty vector, so it
     * has a single arity that takes no arguments.
     */
    public static Var const__16;
    public static AFn const__20;
    /**
     * Var for release-registration-gate!, public and taking the single argument gate. Its doc says
     * repeated calls and a nil gate are harmless, so callers need not check
     * registration-gate-released? first.
     */
    public static Var const__21;
    public static AFn const__24;
    /**
     * Var for registration-gate-released?, the read side paired with release-registration-gate!.
     * Both take the gate returned by new-registration-gate.
     */
    public static Var const__25;
    public static AFn const__28;
    /**
     * Var for unschedule-and-log!, taking clustered-scheduler and job-id. This var and every var
     * from here through const__62 carries :private true in its metadata, which keeps it out of
     * ordinary symbol resolution from other namespaces.
     */
    public static Var const__29;
    public static AFn const__33;
    /**
     * Var for create-operation-for-patch-job, taking db and job-info. Its metadata holds only
     * arglists and source location, with no docstring.
     */
    public static Var const__34;
    public static AFn const__37;
    /**
     * Var for claim-operation-for-patch-job!, taking db and job-info. Its doc says it returns the
     * new operation id, or nil when the patch group already has a queued or running operation.
     */
    public static Var const__38;
    public static AFn const__41;
    /**
     * Var for dispatch-newly-claimed-or-log, taking options and job-info like the fire handlers
     * that follow.
     */
    public static Var const__42;
    public static AFn const__45;
    /**
     * Var for dispatch-or-log-existing. Its arglists show destructuring: :db is taken out of the
     * first map, which is also kept whole as options, and trailing keyword arguments supply
     * recreate-on-finished?.
     */
    public static Var const__46;
    public static AFn const__49;
    /**
     * Vars for the three run-type handlers follow: fire-now, fire-once and fire-recurring. Each
     * takes options and job-info, and each is private and has no docstring.
     */
    public static Var const__50;
    public static AFn const__53;
    public static Var const__54;
    public static AFn const__57;
    public static Var const__58;
    public static AFn const__61;
    /**
     * Var for patch-job-fire-handler. It takes only options and, per its doc, returns the handler
     * function instead of handling a fire itself.
     */
    public static Var const__62;
    public static AFn const__65;
    public static Object const__66;
    /**
     * Var for clojure.core/alter-meta!, used once, to set the protocol var's :doc to nil.
     */
    public static Var const__67;
    /**
     * Var holding PatchJobSchedulerProtocol's description map. It is the target of alter-var-root
     * and is also the value stored under :var and under each method var's :protocol key, so all of
     * these refer to the same var.
     */
    public static Var const__68;
    /**
     * Var for clojure.core/assoc. It is used first as the function alter-meta! applies, and then
     * to add :sigs, :var, :method-map and :method-builders onto const__77.
     */
    public static Var const__69;
    /**
     * Var for clojure.core/assert-same-protocol. load() invokes the Var object itself, which calls
     * whatever value the var holds at that moment.
     */
    public static Var const__70;
    /**
     * The six method names as symbols, each with :doc and :arglists metadata. They are handed to
     * assert-same-protocol, which checks them against any existing vars of the same names.
     */
    public static ISeq const__71;
    /**
     * Var for clojure.core/alter-var-root. It replaces the protocol var's root with the result of
     * applying merge to the current root and the new map.
     */
    public static Var const__72;
    /**
     * Var for clojure.core/merge, used in two places: as the function alter-var-root applies to
     * the protocol map, and to add a :protocol entry to each method's signature map before that
     * map becomes the method var's metadata.
     */
    public static Var const__73;
    /**
     * Base of the protocol map. :on names the interface by its dotted class name as a symbol, and
     * :on-interface holds the Class object itself.
     */
    public static AFn const__77;
    public static Keyword const__78;
    /**
     * Signature map keyed by method keyword. Each entry has :tag nil, :name (the method symbol
     * with its metadata), :arglists and :doc.
     */
    public static AFn const__79;
    public static Keyword const__80;
    public static Keyword const__81;
    /**
     * Maps each of the six method keywords to itself, keyword for keyword, and is stored under
     * :method-map.
     */
    public static AFn const__88;
    public static Keyword const__89;
    public static Var const__90;
    public static Var const__91;
    public static Var const__92;
    /**
     * const__93 through const__105 come in pairs, one pair per method: a symbol carrying :doc and
     * :arglists metadata, then the matching signature map. load() merges {:protocol var} into the
     * map and attaches the result to the symbol before interning.
     */
    public static AFn const__93;
    public static AFn const__94;
    /**
     * The :protocol keyword. Under it, each method var's metadata points back to const__68.
     */
    public static Keyword const__95;
    public static AFn const__96;
    public static AFn const__97;
    public static AFn const__98;
    public static AFn const__99;
    public static AFn const__100;
    public static AFn const__101;
    public static AFn const__102;
    public static AFn const__103;
    public static AFn const__104;
    public static AFn const__105;
    /**
     * Var for clojure.core/-reset-methods. load() passes it the protocol var's current value, so
     * it has to run after alter-var-root has stored the merged map with the new :method-builders.
     */
    public static Var const__106;
    public static AFn const__107;

    static {
        // Constants are filled before load() runs. load() dereferences many of these fields and
        // would throw NullPointerException on any that were still unset.
        __init0();
        // __init1 fills const__100 through const__107. The two methods set disjoint fields, so
        // their order relative to each other does not matter, only that both finish before load().
        __init1();
        // Pushes thread bindings that include *ns* and the class loader of this class. in-ns
        // changes *ns* with set!, which only works on a var that has a thread binding, so load()
        // depends on this push.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.pe_patching_service.patch_job_scheduler__init")
                .getClassLoader());
        // The try/finally pairs the single push above with exactly one pop.
        try {
            load();
        } finally {
            // Pops the bindings pushed above even when load() throws, so the thread initializing
            // this class is not left with *ns* bound to this namespace.
            Var.popThreadBindings();
        }
    }

    /**
     * Each step relies on the ones before it: the namespace must be current before the method vars
     * are interned in *ns*, and the twelve function vars are bound before the protocol is
     * registered and before the last function runs. A failure at any step stops the rest, and the
     * roots already bound stay in place, because bindRoot is not undone.
     */
    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new patch_job_scheduler$loading__6814__auto____33737()).invoke();
            // Compares the two fixed symbols. They differ, so this condition holds on every load.
            if (!((Symbol) const__1).equals(const__2)) {
                // Runs patch_job_scheduler$fn__34195 inside an STM transaction. LockingTransaction
                // retries the callable if it conflicts with another transaction on the same refs,
                // so the function may run more than once.
                LockingTransaction.runInTransaction((Callable) new patch_job_scheduler$fn__34195());
            }
            // Each var gets its metadata first and its root second. Here registration-wait-ms
            // receives its docstring and source location, and then its Long root.
            const__3.setMeta((IPersistentMap) const__10);
            // Binds the Long 5000 as the root value. A thread-local binding of the var, if one
            // exists, still takes precedence on that thread.
            const__3.bindRoot(const__11);
            const__12.setMeta((IPersistentMap) const__14);
            // Binds the Long 4 as the permits root, which is read in the same way as the wait time
            // above.
            const__12.bindRoot(const__15);
            const__16.setMeta((IPersistentMap) const__20);
            // The root becomes a new function object. Each of the twelve function bindings creates
            // exactly one instance per load, and every caller of the var shares that instance.
            const__16.bindRoot(new patch_job_scheduler$new_registration_gate());
            const__21.setMeta((IPersistentMap) const__24);
            // Binds the release function, which callers pair with the gate that
            // new-registration-gate returns.
            const__21.bindRoot(new patch_job_scheduler$release_registration_gate_BANG_());
            const__25.setMeta((IPersistentMap) const__28);
            // Binds the released check. It reads the same gate that the release function above
            // acts on.
            const__25.bindRoot(new patch_job_scheduler$registration_gate_released_QMARK_());
            const__29.setMeta((IPersistentMap) const__33);
            // From this var onward, the metadata installed by setMeta carries :private true.
            const__29.bindRoot(new patch_job_scheduler$unschedule_and_log_BANG_());
            const__34.setMeta((IPersistentMap) const__37);
            const__34.bindRoot(new patch_job_scheduler$create_operation_for_patch_job());
            const__38.setMeta((IPersistentMap) const__41);
            // Binds the claim step. dispatch-or-log-existing, bound below, refers to this function
            // in its doc.
            const__38.bindRoot(new patch_job_scheduler$claim_operation_for_patch_job_BANG_());
            const__42.setMeta((IPersistentMap) const__45);
            const__42.bindRoot(new patch_job_scheduler$dispatch_newly_claimed_or_log());
            const__46.setMeta((IPersistentMap) const__49);
            // Binds the shared decision function that the three fire functions bound next are
            // documented to use for each run type.
            const__46.bindRoot(new patch_job_scheduler$dispatch_or_log_existing());
            const__50.setMeta((IPersistentMap) const__53);
            const__50.bindRoot(new patch_job_scheduler$fire_now());
            const__54.setMeta((IPersistentMap) const__57);
            const__54.bindRoot(new patch_job_scheduler$fire_once());
            const__58.setMeta((IPersistentMap) const__61);
            const__58.bindRoot(new patch_job_scheduler$fire_recurring());
            const__62.setMeta((IPersistentMap) const__65);
            // Binds patch-job-fire-handler, the last of the twelve function vars. Every var this
            // class binds is set by the time the protocol setup below starts.
            const__62.bindRoot(new patch_job_scheduler$patch_job_fire_handler());
            ((IFn) new patch_job_scheduler$fn__34264()).invoke();
            // Registers PatchJobSchedulerProtocol's signatures and method builders, then resets its method cache.
            ((IFn) const__67.getRawRoot()).invoke(const__68, const__69.getRawRoot(), const__9, null);
            ((IFn) const__70).invoke(const__68, const__71);
            ((IFn) const__72.getRawRoot())
                    .invoke(const__68, const__73.getRawRoot(),
                    ((IFn) const__69.getRawRoot())
                    .invoke(const__77, const__78, const__79, const__80, const__68, const__81, const__88, const__89,
                    RT.map(((IFn) const__90.getRawRoot())
                    .invoke(const__91.get(),
                    ((IFn) const__92.getRawRoot())
                    .invoke(const__93,
                    ((IFn) const__73.getRawRoot()).invoke(const__94, RT.mapUniqueKeys(const__95, const__68)))),
                    new patch_job_scheduler$fn__34267(),
                    ((IFn) const__90.getRawRoot())
                    .invoke(const__91.get(),
                    ((IFn) const__92.getRawRoot())
                    .invoke(const__96,
                    ((IFn) const__73.getRawRoot()).invoke(const__97, RT.mapUniqueKeys(const__95, const__68)))),
                    new patch_job_scheduler$fn__34278(),
                    ((IFn) const__90.getRawRoot())
                    .invoke(const__91.get(),
                    ((IFn) const__92.getRawRoot())
                    .invoke(const__98,
                    ((IFn) const__73.getRawRoot()).invoke(const__99, RT.mapUniqueKeys(const__95, const__68)))),
                    new patch_job_scheduler$fn__34289(),
                    ((IFn) const__90.getRawRoot())
                    .invoke(const__91.get(),
                    ((IFn) const__92.getRawRoot())
                    .invoke(const__100,
                    ((IFn) const__73.getRawRoot()).invoke(const__101, RT.mapUniqueKeys(const__95, const__68)))),
                    new patch_job_scheduler$fn__34304(),
                    ((IFn) const__90.getRawRoot())
                    .invoke(const__91.get(),
                    ((IFn) const__92.getRawRoot())
                    .invoke(const__102,
                    ((IFn) const__73.getRawRoot()).invoke(const__103, RT.mapUniqueKeys(const__95, const__68)))),
                    new patch_job_scheduler$fn__34317(),
                    ((IFn) const__90.getRawRoot())
                    .invoke(const__91.get(),
                    ((IFn) const__92.getRawRoot())
                    .invoke(const__104,
                    ((IFn) const__73.getRawRoot()).invoke(const__105, RT.mapUniqueKeys(const__95, const__68)))),
                    new patch_job_scheduler$fn__34328())));
            ((IFn) const__106.getRawRoot()).invoke(const__68.getRawRoot());
            ((IFn) new patch_job_scheduler$fn__34344()).invoke();
        } catch (Throwable x) {
            // rethrow is declared to return RuntimeException only so that this line can be a throw
            // statement. It never returns and throws x itself, so a checked exception or Error
            // reaches the static block unchanged, where the JVM reports any non-Error as
            // ExceptionInInitializerError.
            throw rethrow(x);
        }
    }

    /**
     * Fills const__0 through const__99. RT.var finds or creates each var by namespace and name,
     * creating the namespace too if needed; RT.keyword interns keywords; RT.map builds the
     * metadata maps. Nothing is bound or invoked here: this method only creates objects for load()
     * to use.
     */
    public static void __init0() {
        // clojure.core already holds in-ns, so this lookup finds the existing var rather than
        // creating one.
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        // Symbol.intern with a null namespace gives an unqualified symbol. A dotted name like this
        // one is still a single symbol, which is the form in-ns expects for a namespace name.
        const__1 = (AFn) Symbol.intern(null, "galvotor.pe-patching-service.patch-job-scheduler");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        // RT.var creates this namespace and its var if they are absent, so both exist before in-ns
        // runs. If load() later fails, the var remains, but without a root.
        const__3 = (Var) RT.var("galvotor.pe-patching-service.patch-job-scheduler", "registration-wait-ms");
        // Shared :doc keyword, later also used as the key for the protocol var's doc.
        const__9 = (Keyword) RT.keyword(null, "doc");
        // Source-location keys and a docstring. The file key holds the path of the namespace's
        // source relative to the classpath.
        const__10 = (AFn) RT.map(RT.keyword(null, "line"), 17, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "galvotor/pe_patching_service/patch_job_scheduler.clj", RT.keyword(null, "doc"),
                "How long a request that changes patch-job schedules waits for the startup\n  reschedule of active patch jobs to finish before proceeding anyway. The tests override\n  it with with-redefs, which only works while this stays a plain (non-^:const)\n  var read at call time.");
        // Autoboxed to java.lang.Long, the integer type Clojure uses for its own numbers.
        // Arithmetic and comparisons on it behave like those on any Clojure integer literal.
        const__11 = 5000L;
        const__12 = (Var) RT.var("galvotor.pe-patching-service.patch-job-scheduler", "registration-wait-permits");
        const__14 = (AFn) RT.map(RT.keyword(null, "line"), 24, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "galvotor/pe_patching_service/patch_job_scheduler.clj", RT.keyword(null, "doc"),
                "How many requests may wait at once for the startup registration round. A\n  caller beyond this proceeds at once (with a warning), so a round that keeps failing (and so\n  never finishes) can hold only this many request threads at a time.");
        // Boxed in the same way, giving Long 4.
        const__15 = 4L;
        const__16 = (Var) RT.var("galvotor.pe-patching-service.patch-job-scheduler", "new-registration-gate");
        // The arglists value is a list holding one empty vector: exactly one arity, with no
        // parameters.
        const__20 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "doc"),
                "Returns the gate requests wait on for the startup registration round: `:done`\n  is a promise the round delivers once the startup reschedule of the active\n  patch jobs has ended (or that stop delivers after it has tried to stop the\n  scheduler and waited, bounded, for an in-flight round, whether or not either\n  step succeeded), and `:waiters` limits how many\n  requests wait on it at once (see registration-wait-permits). Release it with\n  release-registration-gate! and check it with registration-gate-released?. A\n  request released by stop proceeds without the no-interleave guarantee.",
                RT.keyword(null, "line"), 30, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "galvotor/pe_patching_service/patch_job_scheduler.clj");
        const__21 = (Var) RT.var("galvotor.pe-patching-service.patch-job-scheduler", "release-registration-gate!");
        // A single arity with one parameter, gate, matching the value new-registration-gate
        // returns.
        const__24 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "gate"))})),
                RT.keyword(null, "doc"),
                "Releases the requests waiting on `gate`, and any that come later. Safe to call\n  more than once, and does nothing for a nil gate.",
                RT.keyword(null, "line"), 43, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "galvotor/pe_patching_service/patch_job_scheduler.clj");
        const__25 = (Var) RT.var("galvotor.pe-patching-service.patch-job-scheduler", "registration-gate-released?");
        // Same shape of arglist as the release function: one arity taking gate.
        const__28 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "gate"))})),
                RT.keyword(null, "doc"), "True once the gate has been released (see release-registration-gate!).",
                RT.keyword(null, "line"), 51, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "galvotor/pe_patching_service/patch_job_scheduler.clj");
        const__29 = (Var) RT.var("galvotor.pe-patching-service.patch-job-scheduler", "unschedule-and-log!");
        // :private true is listed first. Key order in a map literal has no effect on lookups.
        const__33 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "clustered-scheduler"),
                Symbol.intern(null, "job-id"))})), RT.keyword(null, "doc"),
                "Unschedules job-id's durable clustered-scheduler trigger (if any) and logs\n  which happened, distinguishing \"there was a scheduled task and it was\n  cancelled\" from \"there was nothing scheduled to cancel\" -- e.g. a 'now'\n  job dispatches immediately and never gets a durable trigger in the first\n  place, so cancelling it later is a no-op, not an error. This mirrors the\n  observable behavior of the old Trapperkeeper-SchedulerService-based\n  cancellation (\"Successfully stopped .../No ... jobs to stop ...\"), just\n  worded for the clustered scheduler rather than tk-scheduler.",
                RT.keyword(null, "line"), 56, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "galvotor/pe_patching_service/patch_job_scheduler.clj");
        const__34 = (Var) RT.var("galvotor.pe-patching-service.patch-job-scheduler", "create-operation-for-patch-job");
        // The metadata has :private and arglists but no :doc key, so documentation tools show no
        // docstring for this var.
        const__37 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "db"),
                Symbol.intern(null, "job-info"))})), RT.keyword(null, "line"), 70, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_job_scheduler.clj");
        const__38 = (Var) RT.var("galvotor.pe-patching-service.patch-job-scheduler", "claim-operation-for-patch-job!");
        // A single arity, db and job-info, the same parameters create-operation-for-patch-job
        // takes.
        const__41 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "db"),
                Symbol.intern(null, "job-info"))})), RT.keyword(null, "doc"),
                "Attempts to claim `job-info`'s patch group for a new operation. Uses\n  `pg/claim-patch-group!` (row lock + active-operation recheck, shared with\n  routes.clj's PE-45379 guard) for the duration of a single transaction\n  that, if the claim succeeds, creates the new operation, caches its id\n  against the job, AND bumps its state straight to \"queued\" -- all before\n  releasing the lock. Returns the new operation-id, or nil if another\n  operation is already queued/running against the group.\n\n  The \"queued\" bump matters: create-operation-for-patch-job leaves a fresh\n  operation in \"ready\" (op/dispatch-operation only bumps it to \"queued\"\n  after this function returns, outside the lock), and\n  get-active-operations-for-patch-group only counts \"queued\"/\"running\" as\n  active. Without bumping state here, a second near-simultaneous fire for a\n  different job in the same group could acquire the lock right after the\n  first claimant commits, see the just-created operation still sitting in\n  \"ready\", conclude \"no active operation\", and create a second one --\n  exactly the race PE-44590 asks to close. Bumping to \"queued\" inside the\n  same locked transaction closes that gap; op/dispatch-operation's own\n  subsequent \"queued\" set is then a harmless no-op.",
                RT.keyword(null, "line"), 82, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "galvotor/pe_patching_service/patch_job_scheduler.clj");
        const__42 = (Var) RT.var("galvotor.pe-patching-service.patch-job-scheduler", "dispatch-newly-claimed-or-log");
        // Parameters are options and job-info. options is a map, as the destructuring in
        // dispatch-or-log-existing's arglist shows.
        const__45 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "options"),
                Symbol.intern(null, "job-info"))})), RT.keyword(null, "line"), 111, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_job_scheduler.clj");
        const__46 = (Var) RT.var("galvotor.pe-patching-service.patch-job-scheduler", "dispatch-or-log-existing");
        // The arglist is nested: a map {:keys [db] :as options}, the symbol job-info, the &
        // marker, and a map {:keys [recreate-on-finished?]}. It is metadata for documentation and
        // tools only; the destructuring itself happens inside the function class.
        const__49 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "db")), RT.keyword(null, "as"), Symbol.intern(null, "options")),
                Symbol.intern(null, "job-info"), Symbol.intern(null, "&"),
                RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "recreate-on-finished?"))))})),
                RT.keyword(null, "doc"),
                "Shared decision logic for all three run types: if an operation is already\n  cached for this job, resolve on its state; otherwise claim one against the\n  patch group unless it already has one active (see\n  claim-operation-for-patch-job!).\n\n  `recreate-on-finished?` (used only by recurring jobs) controls what happens\n  when the cached operation has already finished or failed: recurring jobs\n  claim a fresh operation for the next instance in the series, while now/once\n  jobs (one-shot; recreate-on-finished? false, the default) just log that\n  there's nothing left to do.\n\n  Reads the cached operation id straight off job-info (:operation_id, always\n  present since get-patch-job-by-id selects :*) instead of a separate\n  pj/get-operation-id-for-job call -- job-info is always freshly fetched by\n  every caller right before this runs, so a second query would just be an\n  extra DB round trip on every single fire for the same, already-in-hand\n  value.\n\n  Also guards against the cached operation-id being dangling: jobs.operation_id\n  has ON DELETE SET NULL, so normally a deleted operation clears the column --\n  but job-info was already read (with a still-non-nil operation-id) before\n  that delete could happen, so opsu/get-operation can still come back nil for\n  an operation-id job-info is holding. Falls back to the same path as if\n  operation-id had been nil to begin with (claim/dispatch fresh), rather than\n  letting (case (:state nil) ...) throw on no matching clause.",
                RT.keyword(null, "line"), 121, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "galvotor/pe_patching_service/patch_job_scheduler.clj");
        const__50 = (Var) RT.var("galvotor.pe-patching-service.patch-job-scheduler", "fire-now");
        // fire-now, fire-once and fire-recurring each get metadata of this shape, differing only
        // in name and source position.
        const__53 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "options"),
                Symbol.intern(null, "job-info"))})), RT.keyword(null, "line"), 178, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_job_scheduler.clj");
        const__54 = (Var) RT.var("galvotor.pe-patching-service.patch-job-scheduler", "fire-once");
        const__57 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "options"),
                Symbol.intern(null, "job-info"))})), RT.keyword(null, "line"), 183, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_job_scheduler.clj");
        const__58 = (Var) RT.var("galvotor.pe-patching-service.patch-job-scheduler", "fire-recurring");
        const__61 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "options"),
                Symbol.intern(null, "job-info"))})), RT.keyword(null, "line"), 188, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "galvotor/pe_patching_service/patch_job_scheduler.clj");
        const__62 = (Var) RT.var("galvotor.pe-patching-service.patch-job-scheduler", "patch-job-fire-handler");
        // A single parameter, options. Its doc says options must already hold :db and
        // :clustered-scheduler when the handler is built.
        const__65 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "options"))})),
                RT.keyword(null, "doc"),
                "Returns the `:patch-job-fire` handler fn registered against the shared\n  clustered scheduler. `options` must already carry `:db` (baked in at\n  PatchJobScheduler construction, since a durable Quartz trigger's fire\n  callback carries only the job's serialized `:data`, not a per-call db\n  argument) and `:clustered-scheduler` (needed by fire-recurring to\n  unschedule a job whose series has ended).\n\n  Guards against job-info being nil (the job could have been deleted between\n  scheduling and firing, or -- for a fire racing a create -- not committed\n  yet) and against an unrecognized run_type: neither should throw out of this\n  handler, since an uncaught exception here would fail this fire ungracefully\n  instead of just logging and moving on; `case` has no default clause of its\n  own and would otherwise throw on either nil or an unexpected value.",
                RT.keyword(null, "line"), 208, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "galvotor/pe_patching_service/patch_job_scheduler.clj");
        // RT.classForName loads the protocol's interface class and throws if it cannot be found,
        // so a missing interface stops initialization before load() begins.
        const__66 = RT.classForName("galvotor.pe_patching_service.patch_job_scheduler.PatchJobSchedulerProtocol");
        const__67 = (Var) RT.var("clojure.core", "alter-meta!");
        // RT.var finds or creates the var named PatchJobSchedulerProtocol in this namespace.
        // load() then gives it a new root through alter-var-root.
        const__68 = (Var) RT.var("galvotor.pe-patching-service.patch-job-scheduler", "PatchJobSchedulerProtocol");
        const__69 = (Var) RT.var("clojure.core", "assoc");
        const__70 = (Var) RT.var("clojure.core", "assert-same-protocol");
        // Builds the six method symbols in declaration order: initialize, schedule-new-job,
        // delete-scheduled-jobs-for-patch-group, delete-scheduled-jobs-for-patch-job,
        // await-startup-registration, shutdown. Two of them carry a docstring; the other four have
        // :doc nil.
        const__71 = (ISeq) PersistentList.create(Arrays.asList(new Object[]{((IObj) Symbol.intern(null, "initialize"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))),
                ((IObj) Symbol.intern(null, "schedule-new-job"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"),
                "Schedules or immediately runs the given job, dispatching on its run_type:\n    - \"now\": runs synchronously, right here -- claims/dispatches an operation\n      (see dispatch-or-log-existing) and marks the job done, with no durable\n      trigger ever created.\n    - \"once\": if the run time has already passed, unschedules any\n      pre-existing durable trigger for this job-id and marks the job done;\n      otherwise registers a durable one-shot Quartz trigger via the clustered\n      scheduler (cs/schedule-cluster-once) that fires later through the\n      :patch-job-fire handler (fire-once), which does the actual claim/\n      dispatch and marks the job done at that point.\n    - \"recurring\": if the series has already ended, unschedules any\n      pre-existing durable trigger for this job-id and marks the job done;\n      otherwise registers a durable cron trigger (cs/schedule-cluster-cron).\n      Each fire goes through fire-recurring, which claims/dispatches a fresh\n      operation for that instance -- including, once a previous instance's\n      operation has finished or failed, claiming a new operation for the next\n      instance -- and never marks the job done itself (a recurring job only\n      becomes done when its series ends).\n    If job-id no longer resolves to a row (e.g. deleted concurrently) or its\n    run_type is unrecognized, logs and returns without scheduling anything.",
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "db"), Symbol.intern(null, "job-id"))})))),
                ((IObj) Symbol.intern(null, "delete-scheduled-jobs-for-patch-group"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "db"), Symbol.intern(null, "patch-group-id"))})))),
                ((IObj) Symbol.intern(null, "delete-scheduled-jobs-for-patch-job"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "job-id"))})))),
                ((IObj) Symbol.intern(null, "await-startup-registration"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"),
                "Called by a request, once it is authorized and its body validated, before it\n    changes any patch job's schedule. Blocks, for at most registration-wait-ms,\n    until the background startup registration round has finished rescheduling the\n    active patch jobs from their stored rows, so that unless the wait gives up,\n    the request does not interleave with it: the round could otherwise recreate a\n    trigger from a row the request just changed or deleted, or schedule a job the\n    request just created a second time. Gives up with a warning when the wait\n    elapses (e.g. while the job store is down and the round keeps retrying), and\n    does not wait at all, also with a warning, once registration-wait-permits\n    other requests are already waiting. Returns nil, and does so at once when the\n    round has finished. An interrupt is rethrown as the original InterruptedException with\n    the thread's interrupt flag set. The warnings do not say which request\n    proceeded unprotected: the scheduler has no request context.",
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))),
                ((IObj) Symbol.intern(null, "shutdown"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))}))))}));
        const__72 = (Var) RT.var("clojure.core", "alter-var-root");
        const__73 = (Var) RT.var("clojure.core", "merge");
        // :on holds the interface's dotted Java class name as a symbol, and :on-interface holds
        // the loaded Class, the same one const__66 resolves.
        const__77 = (AFn) RT.map(RT.keyword(null, "on"),
                Symbol.intern(null, "galvotor.pe_patching_service.patch_job_scheduler.PatchJobSchedulerProtocol"),
                RT.keyword(null, "on-interface"),
                RT.classForName("galvotor.pe_patching_service.patch_job_scheduler.PatchJobSchedulerProtocol"));
        const__78 = (Keyword) RT.keyword(null, "sigs");
        // Each signature repeats the method's doc and arglists both in the :name symbol's metadata
        // and as top-level keys, so a lookup along either path finds the same values.
        const__79 = (AFn) RT.map(RT.keyword(null, "initialize"),
                RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "initialize"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))),
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})),
                RT.keyword(null, "doc"), null), RT.keyword(null, "schedule-new-job"),
                RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "schedule-new-job"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"),
                "Schedules or immediately runs the given job, dispatching on its run_type:\n    - \"now\": runs synchronously, right here -- claims/dispatches an operation\n      (see dispatch-or-log-existing) and marks the job done, with no durable\n      trigger ever created.\n    - \"once\": if the run time has already passed, unschedules any\n      pre-existing durable trigger for this job-id and marks the job done;\n      otherwise registers a durable one-shot Quartz trigger via the clustered\n      scheduler (cs/schedule-cluster-once) that fires later through the\n      :patch-job-fire handler (fire-once), which does the actual claim/\n      dispatch and marks the job done at that point.\n    - \"recurring\": if the series has already ended, unschedules any\n      pre-existing durable trigger for this job-id and marks the job done;\n      otherwise registers a durable cron trigger (cs/schedule-cluster-cron).\n      Each fire goes through fire-recurring, which claims/dispatches a fresh\n      operation for that instance -- including, once a previous instance's\n      operation has finished or failed, claiming a new operation for the next\n      instance -- and never marks the job done itself (a recurring job only\n      becomes done when its series ends).\n    If job-id no longer resolves to a row (e.g. deleted concurrently) or its\n    run_type is unrecognized, logs and returns without scheduling anything.",
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "db"), Symbol.intern(null, "job-id"))})))), RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "db"), Symbol.intern(null, "job-id"))})), RT.keyword(null, "doc"),
                "Schedules or immediately runs the given job, dispatching on its run_type:\n    - \"now\": runs synchronously, right here -- claims/dispatches an operation\n      (see dispatch-or-log-existing) and marks the job done, with no durable\n      trigger ever created.\n    - \"once\": if the run time has already passed, unschedules any\n      pre-existing durable trigger for this job-id and marks the job done;\n      otherwise registers a durable one-shot Quartz trigger via the clustered\n      scheduler (cs/schedule-cluster-once) that fires later through the\n      :patch-job-fire handler (fire-once), which does the actual claim/\n      dispatch and marks the job done at that point.\n    - \"recurring\": if the series has already ended, unschedules any\n      pre-existing durable trigger for this job-id and marks the job done;\n      otherwise registers a durable cron trigger (cs/schedule-cluster-cron).\n      Each fire goes through fire-recurring, which claims/dispatches a fresh\n      operation for that instance -- including, once a previous instance's\n      operation has finished or failed, claiming a new operation for the next\n      instance -- and never marks the job done itself (a recurring job only\n      becomes done when its series ends).\n    If job-id no longer resolves to a row (e.g. deleted concurrently) or its\n    run_type is unrecognized, logs and returns without scheduling anything."),
                RT.keyword(null, "delete-scheduled-jobs-for-patch-group"),
                RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "delete-scheduled-jobs-for-patch-group"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "db"), Symbol.intern(null, "patch-group-id"))})))), RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "db"), Symbol.intern(null, "patch-group-id"))})), RT.keyword(null, "doc"), null),
                RT.keyword(null, "delete-scheduled-jobs-for-patch-job"),
                RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "delete-scheduled-jobs-for-patch-job"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "job-id"))})))), RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "job-id"))})), RT.keyword(null, "doc"), null),
                RT.keyword(null, "await-startup-registration"),
                RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "await-startup-registration"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"),
                "Called by a request, once it is authorized and its body validated, before it\n    changes any patch job's schedule. Blocks, for at most registration-wait-ms,\n    until the background startup registration round has finished rescheduling the\n    active patch jobs from their stored rows, so that unless the wait gives up,\n    the request does not interleave with it: the round could otherwise recreate a\n    trigger from a row the request just changed or deleted, or schedule a job the\n    request just created a second time. Gives up with a warning when the wait\n    elapses (e.g. while the job store is down and the round keeps retrying), and\n    does not wait at all, also with a warning, once registration-wait-permits\n    other requests are already waiting. Returns nil, and does so at once when the\n    round has finished. An interrupt is rethrown as the original InterruptedException with\n    the thread's interrupt flag set. The warnings do not say which request\n    proceeded unprotected: the scheduler has no request context.",
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))),
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})),
                RT.keyword(null, "doc"),
                "Called by a request, once it is authorized and its body validated, before it\n    changes any patch job's schedule. Blocks, for at most registration-wait-ms,\n    until the background startup registration round has finished rescheduling the\n    active patch jobs from their stored rows, so that unless the wait gives up,\n    the request does not interleave with it: the round could otherwise recreate a\n    trigger from a row the request just changed or deleted, or schedule a job the\n    request just created a second time. Gives up with a warning when the wait\n    elapses (e.g. while the job store is down and the round keeps retrying), and\n    does not wait at all, also with a warning, once registration-wait-permits\n    other requests are already waiting. Returns nil, and does so at once when the\n    round has finished. An interrupt is rethrown as the original InterruptedException with\n    the thread's interrupt flag set. The warnings do not say which request\n    proceeded unprotected: the scheduler has no request context."),
                RT.keyword(null, "shutdown"),
                RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "shutdown"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))),
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})),
                RT.keyword(null, "doc"), null));
        const__80 = (Keyword) RT.keyword(null, "var");
        const__81 = (Keyword) RT.keyword(null, "method-map");
        // Each keyword maps to itself. This is a hash map, so the order here, which differs from
        // declaration order, has no effect.
        const__88 = (AFn) RT.map(RT.keyword(null, "delete-scheduled-jobs-for-patch-group"),
                RT.keyword(null, "delete-scheduled-jobs-for-patch-group"), RT.keyword(null, "schedule-new-job"),
                RT.keyword(null, "schedule-new-job"), RT.keyword(null, "initialize"), RT.keyword(null, "initialize"),
                RT.keyword(null, "delete-scheduled-jobs-for-patch-job"),
                RT.keyword(null, "delete-scheduled-jobs-for-patch-job"), RT.keyword(null, "await-startup-registration"),
                RT.keyword(null, "await-startup-registration"), RT.keyword(null, "shutdown"),
                RT.keyword(null, "shutdown"));
        const__89 = (Keyword) RT.keyword(null, "method-builders");
        // clojure.core/intern creates or finds the var in the given namespace and, when the symbol
        // carries metadata, sets that metadata on the var. This is how each method var gets its
        // :doc, :arglists and :protocol.
        const__90 = (Var) RT.var("clojure.core", "intern");
        // *ns* is read with get() in load(), so it yields the thread binding that in-ns set, which
        // is this namespace.
        const__91 = (Var) RT.var("clojure.core", "*ns*");
        // with-meta returns the symbol with the merged signature map as its metadata, and intern
        // then copies that metadata onto the var.
        const__92 = (Var) RT.var("clojure.core", "with-meta");
        // Symbol for initialize, first of the six symbol and signature pairs. The symbol has no
        // docstring, only its single arity, this.
        const__93 = (AFn) ((IObj) Symbol.intern(null, "initialize"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))}))));
        // Signature map for initialize. load() merges {:protocol var} into it, and the result
        // becomes the initialize var's metadata.
        const__94 = (AFn) RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "initialize"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))),
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})),
                RT.keyword(null, "doc"), null);
        // The :protocol keyword, whose entry lets each method var's metadata identify its
        // protocol.
        const__95 = (Keyword) RT.keyword(null, "protocol");
        // Symbol and signature pair for shutdown, which, like initialize, takes only this and has
        // no docstring.
        const__96 = (AFn) ((IObj) Symbol.intern(null, "shutdown"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))}))));
        const__97 = (AFn) RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "shutdown"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))),
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})),
                RT.keyword(null, "doc"), null);
        // Symbol for schedule-new-job, carrying its long docstring and the arglist this, db,
        // job-id.
        const__98 = (AFn) ((IObj) Symbol.intern(null, "schedule-new-job"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"),
                "Schedules or immediately runs the given job, dispatching on its run_type:\n    - \"now\": runs synchronously, right here -- claims/dispatches an operation\n      (see dispatch-or-log-existing) and marks the job done, with no durable\n      trigger ever created.\n    - \"once\": if the run time has already passed, unschedules any\n      pre-existing durable trigger for this job-id and marks the job done;\n      otherwise registers a durable one-shot Quartz trigger via the clustered\n      scheduler (cs/schedule-cluster-once) that fires later through the\n      :patch-job-fire handler (fire-once), which does the actual claim/\n      dispatch and marks the job done at that point.\n    - \"recurring\": if the series has already ended, unschedules any\n      pre-existing durable trigger for this job-id and marks the job done;\n      otherwise registers a durable cron trigger (cs/schedule-cluster-cron).\n      Each fire goes through fire-recurring, which claims/dispatches a fresh\n      operation for that instance -- including, once a previous instance's\n      operation has finished or failed, claiming a new operation for the next\n      instance -- and never marks the job done itself (a recurring job only\n      becomes done when its series ends).\n    If job-id no longer resolves to a row (e.g. deleted concurrently) or its\n    run_type is unrecognized, logs and returns without scheduling anything.",
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "db"), Symbol.intern(null, "job-id"))}))));
        // Signature map for schedule-new-job. It holds the same docstring again as a top-level
        // :doc, so the merged method-var metadata shows it directly.
        const__99 = (AFn) RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "schedule-new-job"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"),
                "Schedules or immediately runs the given job, dispatching on its run_type:\n    - \"now\": runs synchronously, right here -- claims/dispatches an operation\n      (see dispatch-or-log-existing) and marks the job done, with no durable\n      trigger ever created.\n    - \"once\": if the run time has already passed, unschedules any\n      pre-existing durable trigger for this job-id and marks the job done;\n      otherwise registers a durable one-shot Quartz trigger via the clustered\n      scheduler (cs/schedule-cluster-once) that fires later through the\n      :patch-job-fire handler (fire-once), which does the actual claim/\n      dispatch and marks the job done at that point.\n    - \"recurring\": if the series has already ended, unschedules any\n      pre-existing durable trigger for this job-id and marks the job done;\n      otherwise registers a durable cron trigger (cs/schedule-cluster-cron).\n      Each fire goes through fire-recurring, which claims/dispatches a fresh\n      operation for that instance -- including, once a previous instance's\n      operation has finished or failed, claiming a new operation for the next\n      instance -- and never marks the job done itself (a recurring job only\n      becomes done when its series ends).\n    If job-id no longer resolves to a row (e.g. deleted concurrently) or its\n    run_type is unrecognized, logs and returns without scheduling anything.",
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "db"), Symbol.intern(null, "job-id"))})))), RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "db"), Symbol.intern(null, "job-id"))})), RT.keyword(null, "doc"),
                "Schedules or immediately runs the given job, dispatching on its run_type:\n    - \"now\": runs synchronously, right here -- claims/dispatches an operation\n      (see dispatch-or-log-existing) and marks the job done, with no durable\n      trigger ever created.\n    - \"once\": if the run time has already passed, unschedules any\n      pre-existing durable trigger for this job-id and marks the job done;\n      otherwise registers a durable one-shot Quartz trigger via the clustered\n      scheduler (cs/schedule-cluster-once) that fires later through the\n      :patch-job-fire handler (fire-once), which does the actual claim/\n      dispatch and marks the job done at that point.\n    - \"recurring\": if the series has already ended, unschedules any\n      pre-existing durable trigger for this job-id and marks the job done;\n      otherwise registers a durable cron trigger (cs/schedule-cluster-cron).\n      Each fire goes through fire-recurring, which claims/dispatches a fresh\n      operation for that instance -- including, once a previous instance's\n      operation has finished or failed, claiming a new operation for the next\n      instance -- and never marks the job done itself (a recurring job only\n      becomes done when its series ends).\n    If job-id no longer resolves to a row (e.g. deleted concurrently) or its\n    run_type is unrecognized, logs and returns without scheduling anything.");
    }

    /**
     * Fills const__100 through const__107: the remaining symbol and signature pairs, the
     * -reset-methods var, and a bare symbol for the protocol name.
     */
    public static void __init1() {
        // Symbol for delete-scheduled-jobs-for-patch-job, with one arity of this and job-id and no
        // db parameter.
        const__100 = (AFn) ((IObj) Symbol.intern(null, "delete-scheduled-jobs-for-patch-job"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "job-id"))}))));
        // Signature map paired with the symbol above, used the same way as the pairs in __init0.
        const__101 = (AFn) RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "delete-scheduled-jobs-for-patch-job"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "job-id"))})))), RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "job-id"))})), RT.keyword(null, "doc"), null);
        // Symbol for await-startup-registration, carrying its docstring. Its only parameter is
        // this.
        const__102 = (AFn) ((IObj) Symbol.intern(null, "await-startup-registration"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"),
                "Called by a request, once it is authorized and its body validated, before it\n    changes any patch job's schedule. Blocks, for at most registration-wait-ms,\n    until the background startup registration round has finished rescheduling the\n    active patch jobs from their stored rows, so that unless the wait gives up,\n    the request does not interleave with it: the round could otherwise recreate a\n    trigger from a row the request just changed or deleted, or schedule a job the\n    request just created a second time. Gives up with a warning when the wait\n    elapses (e.g. while the job store is down and the round keeps retrying), and\n    does not wait at all, also with a warning, once registration-wait-permits\n    other requests are already waiting. Returns nil, and does so at once when the\n    round has finished. An interrupt is rethrown as the original InterruptedException with\n    the thread's interrupt flag set. The warnings do not say which request\n    proceeded unprotected: the scheduler has no request context.",
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))}))));
        // Signature map for await-startup-registration, holding its docstring at the top level as
        // well as in the symbol's metadata.
        const__103 = (AFn) RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "await-startup-registration"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"),
                "Called by a request, once it is authorized and its body validated, before it\n    changes any patch job's schedule. Blocks, for at most registration-wait-ms,\n    until the background startup registration round has finished rescheduling the\n    active patch jobs from their stored rows, so that unless the wait gives up,\n    the request does not interleave with it: the round could otherwise recreate a\n    trigger from a row the request just changed or deleted, or schedule a job the\n    request just created a second time. Gives up with a warning when the wait\n    elapses (e.g. while the job store is down and the round keeps retrying), and\n    does not wait at all, also with a warning, once registration-wait-permits\n    other requests are already waiting. Returns nil, and does so at once when the\n    round has finished. An interrupt is rethrown as the original InterruptedException with\n    the thread's interrupt flag set. The warnings do not say which request\n    proceeded unprotected: the scheduler has no request context.",
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})))),
                RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})),
                RT.keyword(null, "doc"),
                "Called by a request, once it is authorized and its body validated, before it\n    changes any patch job's schedule. Blocks, for at most registration-wait-ms,\n    until the background startup registration round has finished rescheduling the\n    active patch jobs from their stored rows, so that unless the wait gives up,\n    the request does not interleave with it: the round could otherwise recreate a\n    trigger from a row the request just changed or deleted, or schedule a job the\n    request just created a second time. Gives up with a warning when the wait\n    elapses (e.g. while the job store is down and the round keeps retrying), and\n    does not wait at all, also with a warning, once registration-wait-permits\n    other requests are already waiting. Returns nil, and does so at once when the\n    round has finished. An interrupt is rethrown as the original InterruptedException with\n    the thread's interrupt flag set. The warnings do not say which request\n    proceeded unprotected: the scheduler has no request context.");
        // Symbol for delete-scheduled-jobs-for-patch-group, with one arity of this, db and
        // patch-group-id.
        const__104 = (AFn) ((IObj) Symbol.intern(null, "delete-scheduled-jobs-for-patch-group"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "db"), Symbol.intern(null, "patch-group-id"))}))));
        // Last signature map. With it, the method-builders map in load() has all six method vars
        // as keys.
        const__105 = (AFn) RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "delete-scheduled-jobs-for-patch-group"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "db"), Symbol.intern(null, "patch-group-id"))})))), RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "db"), Symbol.intern(null, "patch-group-id"))})), RT.keyword(null, "doc"), null);
        // Resolves -reset-methods in clojure.core. load() calls its root with the protocol map
        // after that map has been merged into the var.
        const__106 = (Var) RT.var("clojure.core", "-reset-methods");
        const__107 = (AFn) Symbol.intern(null, "PatchJobSchedulerProtocol");
    }

    /**
     * Declared to return RuntimeException so callers can write throw rethrow(x), but it never
     * returns. Because T is erased, throw (T) x throws x itself, even a checked exception, without
     * declaring it and without wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The cast is not checked at run time, since T erases to Throwable, so the original
        // exception object and its stack trace pass through untouched.
        throw (T) x;
    }
}
