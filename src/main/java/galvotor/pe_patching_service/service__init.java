/*
 * Creates the Clojure namespace galvotor.pe-patching-service.service and fills in its Vars when
 * the JVM initializes service__init. The static field initializers run first, in textual order,
 * and build the literal symbols, keywords and metadata maps. The static block then calls __init0,
 * __init1 and __init2 to resolve each Var field through RT.var. Only after that does it call load,
 * which reads those fields and would hit null Vars if called earlier. load switches into the
 * namespace, merges the PatchingService protocol's root map, and gives each remaining Var its
 * metadata and root in turn. All shared state is the public static const fields, which load reads
 * but never reassigns.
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
 * Loads the galvotor.pe-patching-service.service namespace. The static block runs once per class
 * loader: it resolves every Var, extends the PatchingService protocol, then binds each var's root
 * and metadata in source order. A failure anywhere aborts the class initialization.
 */
public class service__init {
	/**
	 * Resolved to clojure.core/in-ns in __init0. Like every Var field declared without an
	 * initializer, it is null until the static block has run the three __init methods, so nothing
	 * may read it before then.
	 */
	public static Var const__0;
	/**
	 * The namespace name as a symbol. load passes it to in-ns and compares it with const__2 to
	 * decide whether the transaction step runs.
	 */
	public static AFn const__1 = (AFn) Symbol.intern(null, "galvotor.pe-patching-service.service");
	/**
	 * clojure.core as a symbol; it serves only as the other side of the comparison with const__1
	 * in load.
	 */
	public static AFn const__2 = (AFn) Symbol.intern(null, "clojure.core");
	/**
	 * RT.classForName runs during field initialization, so service__init cannot initialize unless
	 * the PatchingService interface class can be found. If it cannot, the throw aborts
	 * initialization before the static block runs.
	 */
	public static Object const__3 = RT.classForName("galvotor.pe_patching_service.service.PatchingService");
	/**
	 * Holds alter-meta! after __init0. load calls it as (alter-meta! protocol-var assoc :doc nil),
	 * which leaves the PatchingService Var's :doc metadata as nil.
	 */
	public static Var const__4;
	public static Var const__5;
	public static Var const__6;
	/**
	 * The :doc key handed to alter-meta! together with assoc and nil.
	 */
	public static Keyword const__7 = (Keyword) RT.keyword((String) null, "doc");
	/**
	 * Holds assert-same-protocol. load invokes it through the Var object itself, not through
	 * getRawRoot, and Var.invoke dereferences the Var at call time.
	 */
	public static Var const__8;
	/**
	 * The three method symbols with their :doc and :arglists metadata, filled in by __init0. load
	 * passes them to assert-same-protocol along with the protocol Var, before the protocol root is
	 * altered.
	 */
	public static ISeq const__9;
	/**
	 * Holds alter-var-root, used together with merge in const__11. The protocol root becomes
	 * (merge old-root new-map), so keys already on the root that the new map does not name
	 * survive, and keys it does name are replaced.
	 */
	public static Var const__10;
	public static Var const__11;
	/**
	 * Seed map for the protocol root: :on names the interface as a symbol, and :on-interface holds
	 * the loaded Class. load assocs :sigs, :var, :method-map and :method-builders onto this map
	 * before merging it into the root.
	 */
	public static AFn const__15 = (AFn) RT.map(RT.keyword((String) null, "on"),
			Symbol.intern(null, "galvotor.pe_patching_service.service.PatchingService"),
			RT.keyword((String) null, "on-interface"), RT.classForName("galvotor.pe_patching_service.service.PatchingService"));
	public static Keyword const__16 = (Keyword) RT.keyword((String) null, "sigs");
	/**
	 * Signature map keyed by method keyword. Each value carries :name (the method symbol with its
	 * own metadata), :arglists, and nil :tag and :doc. All three methods take only this, so each
	 * arglist is ([this]).
	 */
	public static AFn const__17 = (AFn) RT.map(RT.keyword((String) null, "get-datasource"),
			RT.map(RT.keyword((String) null, "tag"), null, RT.keyword((String) null, "name"),
					((IObj) Symbol.intern(null, "get-datasource")).withMeta((IPersistentMap) RT.map(
							RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"),
							PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })))),
					RT.keyword((String) null, "arglists"),
					PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })),
					RT.keyword((String) null, "doc"), null),
			RT.keyword((String) null, "get-patch-job-scheduler"),
			RT.map(RT.keyword((String) null, "tag"), null, RT.keyword((String) null, "name"),
					((IObj) Symbol.intern(null, "get-patch-job-scheduler")).withMeta((IPersistentMap) RT.map(
							RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"),
							PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })))),
					RT.keyword((String) null, "arglists"),
					PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })),
					RT.keyword((String) null, "doc"), null),
			RT.keyword((String) null, "get-clustered-scheduler"),
			RT.map(RT.keyword((String) null, "tag"), null, RT.keyword((String) null, "name"),
					((IObj) Symbol.intern(null, "get-clustered-scheduler")).withMeta((IPersistentMap) RT.map(
							RT.keyword((String) null, "doc"), null, RT.keyword((String) null, "arglists"),
							PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })))),
					RT.keyword((String) null, "arglists"),
					PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })),
					RT.keyword((String) null, "doc"), null));
	/**
	 * Key under which the PatchingService Var itself is stored in the protocol root.
	 */
	public static Keyword const__18 = (Keyword) RT.keyword((String) null, "var");
	public static Keyword const__19 = (Keyword) RT.keyword((String) null, "method-map");
	/**
	 * Maps each method keyword to itself, for example :get-datasource to :get-datasource. The
	 * protocol's method-map therefore names no method differently from its signature key.
	 */
	public static AFn const__23 = (AFn) RT.map(RT.keyword((String) null, "get-datasource"),
			RT.keyword((String) null, "get-datasource"), RT.keyword((String) null, "get-clustered-scheduler"),
			RT.keyword((String) null, "get-clustered-scheduler"), RT.keyword((String) null, "get-patch-job-scheduler"),
			RT.keyword((String) null, "get-patch-job-scheduler"));
	/**
	 * Key of the map from interned method Vars to the function objects that load pairs with them.
	 */
	public static Keyword const__24 = (Keyword) RT.keyword((String) null, "method-builders");
	/**
	 * Holds intern, *ns* and with-meta. For each method, load interns a Var named by the method
	 * symbol in the current namespace, with that symbol's metadata set to the signature entry
	 * merged with {:protocol PatchingService-var}. The interned Var becomes a key of
	 * :method-builders.
	 */
	public static Var const__25;
	public static Var const__26;
	public static Var const__27;
	/**
	 * get-datasource's symbol and signature entry, kept apart from const__17 so load can build
	 * that method's Var metadata. const__31/32 and const__33/34 play the same role for
	 * get-clustered-scheduler and get-patch-job-scheduler.
	 */
	public static AFn const__28 = (AFn) ((IObj) Symbol.intern(null, "get-datasource"))
			.withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "doc"), null,
					RT.keyword((String) null, "arglists"),
					PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) }))));
	public static AFn const__29 = (AFn) RT.map(RT.keyword((String) null, "tag"), null,
			RT.keyword((String) null, "name"),
			((IObj) Symbol.intern(null, "get-datasource"))
					.withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "doc"), null,
							RT.keyword((String) null, "arglists"),
							PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })))),
			RT.keyword((String) null, "arglists"),
			PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })),
			RT.keyword((String) null, "doc"), null);
	/**
	 * Key added to each method Var's metadata, pointing back at the PatchingService Var.
	 */
	public static Keyword const__30 = (Keyword) RT.keyword((String) null, "protocol");
	public static AFn const__31 = (AFn) ((IObj) Symbol.intern(null, "get-clustered-scheduler"))
			.withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "doc"), null,
					RT.keyword((String) null, "arglists"),
					PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) }))));
	public static AFn const__32 = (AFn) RT.map(RT.keyword((String) null, "tag"), null,
			RT.keyword((String) null, "name"),
			((IObj) Symbol.intern(null, "get-clustered-scheduler"))
					.withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "doc"), null,
							RT.keyword((String) null, "arglists"),
							PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })))),
			RT.keyword((String) null, "arglists"),
			PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })),
			RT.keyword((String) null, "doc"), null);
	public static AFn const__33 = (AFn) ((IObj) Symbol.intern(null, "get-patch-job-scheduler"))
			.withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "doc"), null,
					RT.keyword((String) null, "arglists"),
					PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) }))));
	public static AFn const__34 = (AFn) RT.map(RT.keyword((String) null, "tag"), null,
			RT.keyword((String) null, "name"),
			((IObj) Symbol.intern(null, "get-patch-job-scheduler"))
					.withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "doc"), null,
							RT.keyword((String) null, "arglists"),
							PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })))),
			RT.keyword((String) null, "arglists"),
			PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })),
			RT.keyword((String) null, "doc"), null);
	/**
	 * Holds -reset-methods. load calls it with the PatchingService root as it stands after
	 * alter-var-root.
	 */
	public static Var const__35;
	public static AFn const__36 = (AFn) Symbol.intern(null, "PatchingService");
	/**
	 * The default-connections-per-route Var. Its metadata comes from const__43 and its root from
	 * const__44.
	 */
	public static Var const__37;
	/**
	 * Source-position metadata only (:line, :column, :file), with no :doc. Most of the numeric
	 * defaults below get a map of the same shape.
	 */
	public static AFn const__43 = (AFn) RT.map(RT.keyword((String) null, "line"), 52,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj");
	/**
	 * 20 is the root of both default-connections-per-route and default-connections-total, so
	 * changing this field changes both.
	 */
	public static Object const__44 = 20L;
	public static Var const__45;
	public static AFn const__47 = (AFn) RT.map(RT.keyword((String) null, "line"), 53,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj");
	public static Var const__48;
	public static AFn const__50 = (AFn) RT.map(RT.keyword((String) null, "line"), 54,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj");
	/**
	 * 120000 is bound unchanged as default-socket-timeout-milliseconds, with no time conversion
	 * applied.
	 */
	public static Object const__51 = 120000L;
	public static Var const__52;
	public static AFn const__54 = (AFn) RT.map(RT.keyword((String) null, "line"), 56,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj");
	/**
	 * 60 is the root of both default-operation-purge-age-days and default-job-purge-age-days.
	 */
	public static Object const__55 = 60L;
	public static Var const__56;
	public static AFn const__58 = (AFn) RT.map(RT.keyword((String) null, "line"), 57,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj");
	public static Var const__59;
	public static AFn const__61 = (AFn) RT.map(RT.keyword((String) null, "line"), 58,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj");
	public static Var const__62;
	/**
	 * 1 is passed to days->ms twice, once for default-job-purge-interval-ms and once for
	 * default-operation-purge-interval-ms. Each root is the result of its own call.
	 */
	public static Object const__63 = 1L;
	public static Var const__64;
	public static AFn const__66 = (AFn) RT.map(RT.keyword((String) null, "line"), 59,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj");
	public static Var const__67;
	public static AFn const__69 = (AFn) RT.map(RT.keyword((String) null, "line"), 60,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj");
	public static Var const__70;
	/**
	 * 6 is passed to hours->ms, and the result becomes default-remove-nodes-purge-interval-ms.
	 */
	public static Object const__71 = 6L;
	public static Var const__72;
	public static AFn const__74 = (AFn) RT.map(RT.keyword((String) null, "line"), 61,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj");
	public static Var const__75;
	/**
	 * 10 feeds two different conversions: min->ms gives
	 * default-pending-events-cleanup-interval-ms, and sec->ms gives
	 * default-infra-timer-stagger-ms.
	 */
	public static Object const__76 = 10L;
	public static Var const__77;
	/**
	 * Unlike most numeric defaults, this metadata map also carries a :doc string, so the Var gets
	 * documentation when load sets it.
	 */
	public static AFn const__79 = (AFn) RT.map(RT.keyword((String) null, "line"), 62,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj", RT.keyword((String) null, "doc"),
			"How often we enforce Node Group classification. Defaults to every hour.");
	/**
	 * 3600 is bound as-is. The Var's name gives the unit as seconds, so unlike the *-ms defaults
	 * it is not run through a conversion.
	 */
	public static Object const__80 = 3600L;
	public static Var const__81;
	public static AFn const__83 = (AFn) RT.map(RT.keyword((String) null, "line"), 65,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj");
	/**
	 * 15 is used twice: min->ms(15) becomes default-package-updates-interval-ms, while the raw 15
	 * is the root of default-bootstrap-check-iterations.
	 */
	public static Object const__84 = 15L;
	public static Var const__85;
	public static AFn const__87 = (AFn) RT.map(RT.keyword((String) null, "line"), 66,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj");
	/**
	 * 30 is also used twice: the raw value is default-package-updates-age-minutes, and sec->ms(30)
	 * becomes default-db-timeout.
	 */
	public static Object const__88 = 30L;
	public static Var const__89;
	public static AFn const__91 = (AFn) RT.map(RT.keyword((String) null, "line"), 67,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj");
	/**
	 * A literal connection map with :subprotocol, :subname, :user and :password, bound unchanged
	 * as default-db-spec.
	 */
	public static AFn const__96 = (AFn) RT.map(RT.keyword((String) null, "subprotocol"), "postgresql",
			RT.keyword((String) null, "subname"), "pe_patching_service_test", RT.keyword((String) null, "user"),
			"pe_patching_service_test", RT.keyword((String) null, "password"), "pe_patching_service_test");
	public static Var const__97;
	public static AFn const__99 = (AFn) RT.map(RT.keyword((String) null, "line"), 72,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj");
	public static Var const__100;
	public static Var const__101;
	public static AFn const__103 = (AFn) RT.map(RT.keyword((String) null, "line"), 73,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj");
	/**
	 * 5 is passed to sec->ms, and the result becomes default-db-check-timeout.
	 */
	public static Object const__104 = 5L;
	public static Var const__105;
	public static AFn const__107 = (AFn) RT.map(RT.keyword((String) null, "line"), 74,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj");
	/**
	 * 2 is bound unchanged as default-bootstrap-check-interval.
	 */
	public static Object const__108 = 2L;
	public static Var const__109;
	public static AFn const__111 = (AFn) RT.map(RT.keyword((String) null, "line"), 75,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj");
	public static Var const__112;
	/**
	 * Carries :private true, so once load sets this map as validate-boolean-config!'s metadata,
	 * other namespaces cannot refer to that Var by name. The maps for the other private helpers
	 * below work the same way.
	 */
	public static AFn const__117 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE,
			RT.keyword((String) null, "arglists"),
			PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "k"), Symbol.intern(null, "v")) })),
			RT.keyword((String) null, "doc"),
			"Throw via log-and-throw+ when v is not a boolean. Used to fail fast at\n  service init for booleans read from HOCON, since HOCON silently accepts\n  strings/numbers in boolean-typed positions.",
			RT.keyword((String) null, "line"), 77, RT.keyword((String) null, "column"), 1,
			RT.keyword((String) null, "file"), "galvotor/pe_patching_service/service.clj");
	public static Var const__118;
	public static AFn const__121 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE,
			RT.keyword((String) null, "arglists"),
			PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "k"), Symbol.intern(null, "v")) })),
			RT.keyword((String) null, "doc"),
			"Return v when it is a positive integer, or throw via log-and-throw+ when it\n  is present but not a positive integer. Returns nil for an absent key (nil v).\n  Used to fail fast at service init for optional integer-typed HOCON keys.",
			RT.keyword((String) null, "line"), 87, RT.keyword((String) null, "column"), 1,
			RT.keyword((String) null, "file"), "galvotor/pe_patching_service/service.clj");
	public static Var const__122;
	/**
	 * The arglists here name two parameters, encryption-key and keypath; the metadata records no
	 * :tag for either.
	 */
	public static AFn const__125 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE,
			RT.keyword((String) null, "arglists"), PersistentList.create(Arrays
					.asList(new Object[] { Tuple.create(Symbol.intern(null, "encryption-key"), Symbol.intern(null, "keypath")) })),
			RT.keyword((String) null, "doc"),
			"Parse the :id field of the encryption key map as a UUID. Raw UUID parsing\n  would throw IllegalArgumentException (or NPE for nil :id) with no context;\n  wrap both so operators see a clear startup error naming the configured\n  keypath directory and the offending value.",
			RT.keyword((String) null, "line"), 98, RT.keyword((String) null, "column"), 1,
			RT.keyword((String) null, "file"), "galvotor/pe_patching_service/service.clj");
	public static Var const__126;
	/**
	 * bootstrap-patch-groups' metadata takes its arglist as a vector of seven symbols and has no
	 * :doc entry.
	 */
	public static AFn const__129 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE,
			RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
					RT.vector(Symbol.intern(null, "http-client"), Symbol.intern(null, "db"), Symbol.intern(null, "classifier-url"),
							Symbol.intern(null, "puppetdb-url"), Symbol.intern(null, "report-activity-fn"),
							Symbol.intern(null, "interval"), Symbol.intern(null, "iterations")) })),
			RT.keyword((String) null, "line"), 116, RT.keyword((String) null, "column"), 1,
			RT.keyword((String) null, "file"), "galvotor/pe_patching_service/service.clj");
	public static Var const__130;
	public static AFn const__133 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE,
			RT.keyword((String) null, "arglists"),
			PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "db-spec"),
					Symbol.intern(null, "migration-db-spec"), Symbol.intern(null, "db-timeout"),
					Symbol.intern(null, "check-timeout"), Symbol.intern(null, "replication-mode"),
					Symbol.intern(null, "bootstrapping-fn")) })),
			RT.keyword((String) null, "line"), 135, RT.keyword((String) null, "column"), 1,
			RT.keyword((String) null, "file"), "galvotor/pe_patching_service/service.clj");
	public static Var const__134;
	/**
	 * The single parameter t carries :tag Throwable in the arglist metadata.
	 */
	public static AFn const__137 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE,
			RT.keyword((String) null, "arglists"),
			PersistentList.create(
					Arrays.asList(new Object[] { Tuple.create(((IObj) Symbol.intern(null, "t")).withMeta((IPersistentMap) RT
							.map(RT.keyword((String) null, "tag"), Symbol.intern(null, "Throwable")))) })),
			RT.keyword((String) null, "doc"),
			"Rethrows `t` as an InterruptedException, with the thread's interrupt flag set,\n  if `t` is one or the thread is interrupted; otherwise returns nil. Lets a stop\n  that interrupts the registration round end it instead of being logged as an\n  ordinary failure for every remaining job. When `t` is not itself the\n  InterruptedException it is attached as the cause of the one thrown.\n\n  An interrupt wrapped in another exception while the thread's flag is clear is\n  deliberately treated as an ordinary failure, as cs/when-ready! does: it can\n  come from a pool's own thread, and a stop is recognized from the thread's flag\n  or, for an exception that escapes the round, by cs/when-ready! itself, which\n  rethrows a wrapped interrupt as an InterruptedException once the handle is\n  stopped or cancelled. (A wrapped interrupt caught by this namespace's own\n  handlers never reaches it, so one that arrives during a stop is only logged\n  as a failure: harmless noise.)",
			RT.keyword((String) null, "line"), 152, RT.keyword((String) null, "column"), 1,
			RT.keyword((String) null, "file"), "galvotor/pe_patching_service/service.clj");
	public static Var const__138;
	public static AFn const__141 = (AFn) RT.map(RT.keyword((String) null, "arglists"),
			PersistentList.create(Arrays.asList(new Object[] {
					Tuple.create(Symbol.intern(null, "db"), Symbol.intern(null, "patch-job-scheduler")) })),
			RT.keyword((String) null, "doc"),
			"Returns the number of active patch jobs that threw while being rescheduled (0\n  when all were; 0 is truthy, so don't use the result as a success flag).\n  Best-effort per job: one that throws is logged by id and does not keep the\n  others from being rescheduled (a store failure that trapperkeeper-services\n  reports as nil is logged by it and not counted here). An InterruptedException,\n  or any Exception thrown while the thread's interrupt flag is set, is rethrown\n  as an InterruptedException (see rethrow-if-interrupted!).",
			RT.keyword((String) null, "line"), 176, RT.keyword((String) null, "column"), 1,
			RT.keyword((String) null, "file"), "galvotor/pe_patching_service/service.clj");
	public static Var const__142;
	public static AFn const__144 = (AFn) RT.map(RT.keyword((String) null, "line"), 218,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj", RT.keyword((String) null, "doc"),
			"Spacing between each infra timer's first-fire :start-at, to avoid all of\n  them bursting at once when cs/start-scheduling! flips the shared clustered\n  scheduler out of standby.");
	public static Var const__145;
	public static AFn const__148 = (AFn) RT.map(RT.keyword((String) null, "arglists"),
			PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "clustered-scheduler"),
					Symbol.intern(null, "db"), Symbol.intern(null, "config")) })),
			RT.keyword((String) null, "doc"),
			"Registers the :operations-cleanup handler and returns its job spec. Nothing\n  is scheduled here; register-jobs-when-ready! stores the spec.",
			RT.keyword((String) null, "line"), 224, RT.keyword((String) null, "column"), 1,
			RT.keyword((String) null, "file"), "galvotor/pe_patching_service/service.clj");
	public static Var const__149;
	public static AFn const__152 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE,
			RT.keyword((String) null, "arglists"),
			PersistentList.create(Arrays.asList(
					new Object[] { Tuple.create(Symbol.intern(null, "clustered-scheduler"), Symbol.intern(null, "config")) })),
			RT.keyword((String) null, "doc"),
			"Registers the :node-group-enforcement handler and returns its job spec.\n  Nothing is scheduled here; register-jobs-when-ready! stores the spec.",
			RT.keyword((String) null, "line"), 250, RT.keyword((String) null, "column"), 1,
			RT.keyword((String) null, "file"), "galvotor/pe_patching_service/service.clj");
	public static Var const__153;
	public static AFn const__156 = (AFn) RT.map(RT.keyword((String) null, "arglists"),
			PersistentList
					.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "clustered-scheduler"),
							Symbol.intern(null, "db"), Symbol.intern(null, "config")) })),
			RT.keyword((String) null, "doc"),
			"Registers the :package-updates handler and returns its job spec. Nothing is\n  scheduled here; register-jobs-when-ready! stores the spec.",
			RT.keyword((String) null, "line"), 273, RT.keyword((String) null, "column"), 1,
			RT.keyword((String) null, "file"), "galvotor/pe_patching_service/service.clj");
	public static Var const__157;
	public static AFn const__160 = (AFn) RT.map(RT.keyword((String) null, "arglists"),
			PersistentList
					.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "clustered-scheduler"),
							Symbol.intern(null, "db"), Symbol.intern(null, "config")) })),
			RT.keyword((String) null, "doc"),
			"Registers the :job-cleanup handler and returns its job spec. Nothing is\n  scheduled here; register-jobs-when-ready! stores the spec.",
			RT.keyword((String) null, "line"), 294, RT.keyword((String) null, "column"), 1,
			RT.keyword((String) null, "file"), "galvotor/pe_patching_service/service.clj");
	public static Var const__161;
	public static AFn const__164 = (AFn) RT.map(RT.keyword((String) null, "arglists"),
			PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "clustered-scheduler"),
					Symbol.intern(null, "options"), Symbol.intern(null, "config")) })),
			RT.keyword((String) null, "doc"),
			"Registers the :removed-nodes-cleanup handler and returns its job spec.\n  Nothing is scheduled here; register-jobs-when-ready! stores the spec.",
			RT.keyword((String) null, "line"), 316, RT.keyword((String) null, "column"), 1,
			RT.keyword((String) null, "file"), "galvotor/pe_patching_service/service.clj");
	public static Var const__165;
	public static AFn const__168 = (AFn) RT.map(RT.keyword((String) null, "arglists"),
			PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "clustered-scheduler"),
					Symbol.intern(null, "db"), Symbol.intern(null, "event-processor"), Symbol.intern(null, "config")) })),
			RT.keyword((String) null, "doc"),
			"Registers the :pending-events-cleanup handler and returns its job spec.\n  Nothing is scheduled here; register-jobs-when-ready! stores the spec.",
			RT.keyword((String) null, "line"), 333, RT.keyword((String) null, "column"), 1,
			RT.keyword((String) null, "file"), "galvotor/pe_patching_service/service.clj");
	public static Var const__169;
	public static AFn const__172 = (AFn) RT.map(RT.keyword((String) null, "arglists"),
			PersistentList
					.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "clustered-scheduler"),
							Symbol.intern(null, "db"), Symbol.intern(null, "config")) })),
			RT.keyword((String) null, "doc"),
			"Registers the :stale-events-cleanup handler and returns its job spec.\n  Nothing is scheduled here; register-jobs-when-ready! stores the spec.",
			RT.keyword((String) null, "line"), 352, RT.keyword((String) null, "column"), 1,
			RT.keyword((String) null, "file"), "galvotor/pe_patching_service/service.clj");
	public static Var const__173;
	public static AFn const__175 = (AFn) RT.map(RT.keyword((String) null, "line"), 376,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj", RT.keyword((String) null, "doc"),
			"How long each readiness check waits on the datasource before cs/when-ready!\n  retries. Short, so the loop re-checks for a stop even if an interrupt were\n  swallowed while waiting.");
	/**
	 * 5000 becomes datasource-ready-timeout-ms. const__180 holds the same number in a separate
	 * field for registration-stop-wait-ms, so either timeout can change without moving the other.
	 */
	public static Object const__176 = 5000L;
	public static Var const__177;
	public static AFn const__179 = (AFn) RT.map(RT.keyword((String) null, "line"), 382,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj", RT.keyword((String) null, "doc"),
			"How long stop waits for an in-flight registration round to finish. Best\n  effort: a round stuck in a slow database call can outlast it, in which case\n  stop logs a warning and goes on to close the pool.");
	public static Object const__180 = 5000L;
	public static Var const__181;
	public static AFn const__184 = (AFn) RT.map(RT.keyword((String) null, "arglists"),
			PersistentList
					.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "job-specs")) })),
			RT.keyword((String) null, "doc"),
			"Throws via log-and-throw+ (kind :galvotor.pe-patching/invalid-configuration)\n  unless every job spec's :interval-ms is a positive integer number of\n  milliseconds (a whole-valued double such as 1500.0 is rejected too, and the\n  message prints it as 1500.0). Run synchronously from start, not init, because the specs only\n  exist once the infra timers have been registered; a bad configuration then\n  fails startup instead of being retried forever in the background.",
			RT.keyword((String) null, "line"), 388, RT.keyword((String) null, "column"), 1,
			RT.keyword((String) null, "file"), "galvotor/pe_patching_service/service.clj");
	public static Var const__185;
	public static AFn const__188 = (AFn) RT.map(RT.keyword((String) null, "arglists"),
			PersistentList.create(Arrays.asList(
					new Object[] { Tuple.create(Symbol.intern(null, "clustered-scheduler"), Symbol.intern(null, "job-specs")) })),
			RT.keyword((String) null, "doc"),
			"Stores every job spec as a clustered interval job. Returns true only if all\n  of them were stored; every job is attempted even if an earlier one failed. A\n  job counts as failed when schedule-cluster-interval returns nil or throws an\n  Exception (any other return value counts as stored); the job's key is logged\n  either way. An InterruptedException, or any Exception thrown while the\n  thread's interrupt flag is set, is rethrown as an InterruptedException (see\n  rethrow-if-interrupted!; an interrupt wrapped in another exception with the\n  flag clear counts as an ordinary failure). An Error propagates (it is\n  terminal for the cs/when-ready! waiter).",
			RT.keyword((String) null, "line"), 404, RT.keyword((String) null, "column"), 1,
			RT.keyword((String) null, "file"), "galvotor/pe_patching_service/service.clj");
	public static Var const__189;
	/**
	 * The arglist vector carries a :pre entry holding the form (some? lock) with its own position
	 * metadata; here it is stored only as metadata on guard-registration's Var.
	 */
	public static AFn const__192 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE,
			RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[] {
					((IObj) Tuple.create(Symbol.intern(null, "lock"), Symbol.intern(null, "register-fn")))
							.withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "pre"),
									Tuple.create(((IObj) PersistentList.create(Arrays.asList(new Object[] {
											Symbol.intern(null, "some?"), Symbol.intern(null, "lock") })))
											.withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "line"), 432, RT.keyword(
													(String) null, "column"), 10))))) })),
			RT.keyword((String) null, "doc"),
			"Wraps register-fn so it runs holding lock. The lock is acquired\n  interruptibly, so a stop that cancels the waiter is not stuck behind it.",
			RT.keyword((String) null, "line"), 428, RT.keyword((String) null, "column"), 1,
			RT.keyword((String) null, "file"), "galvotor/pe_patching_service/service.clj");
	public static Var const__193;
	/**
	 * The lock parameter is tagged ReentrantLock in the arglist metadata, and timeout-ms carries
	 * no tag.
	 */
	public static AFn const__196 = (AFn) RT.map(RT.keyword((String) null, "arglists"),
			PersistentList
					.create(Arrays.asList(new Object[] {
							Tuple.create(((IObj) Symbol.intern(null, "lock")).withMeta((IPersistentMap) RT
									.map(RT.keyword((String) null, "tag"), Symbol.intern(null, "ReentrantLock"))),
									Symbol.intern(null, "timeout-ms")) })),
			RT.keyword((String) null, "doc"),
			"Waits up to timeout-ms for an in-flight registration round to release lock.\n  Never throws and returns nil: a timeout is logged, and an interrupt is logged\n  and restored. A nil lock (a stop that follows a partly completed init) counts as idle.",
			RT.keyword((String) null, "line"), 440, RT.keyword((String) null, "column"), 1,
			RT.keyword((String) null, "file"), "galvotor/pe_patching_service/service.clj");
	public static Var const__197;
	public static AFn const__200 = (AFn) RT.map(RT.keyword((String) null, "arglists"),
			PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "clustered-scheduler"),
					Symbol.intern(null, "datasource"), Symbol.intern(null, "lock"), Symbol.intern(null, "job-specs"),
					Symbol.intern(null, "reschedule-active-jobs!")) })),
			RT.keyword((String) null, "doc"),
			"Schedules job-specs in the background once datasource is queryable, via\n  cs/when-ready!, so start never waits on the database. Returns the waiter\n  Future.\n\n  A round succeeds only if every job was stored; it then starts the shared\n  clustered scheduler (the one call for the whole app) and calls\n  reschedule-active-jobs!. A failed round (a job not stored, or\n  cs/start-scheduling! throwing) is retried by cs/when-ready! with backoff; a\n  retry may call cs/start-scheduling! again, which is harmless.\n\n  reschedule-active-jobs! is best-effort: an Exception from it is logged and not\n  retried, so it cannot keep the scheduler from starting, and the jobs it\n  failed on stay unscheduled until the next restart. An InterruptedException, or\n  an Exception thrown while the thread's interrupt flag is set, is rethrown as\n  an InterruptedException (see rethrow-if-interrupted!), and an Error\n  propagates (it is terminal for the waiter).\n\n  Rounds hold lock so that stop can wait for one that is in flight.",
			RT.keyword((String) null, "line"), 455, RT.keyword((String) null, "column"), 1,
			RT.keyword((String) null, "file"), "galvotor/pe_patching_service/service.clj");
	public static Var const__201;
	public static AFn const__204 = (AFn) RT.map(RT.keyword((String) null, "private"), Boolean.TRUE,
			RT.keyword((String) null, "arglists"),
			PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "f")) })),
			RT.keyword((String) null, "doc"),
			"Calls `f` with the calling thread's interrupt flag cleared, returns its\n  value, and sets the flag again if it was set on entry, even when `f` throws.\n  An interrupt that arrives while `f` runs is not deferred: it interrupts `f`\n  as usual. If the flag was clear on entry it is left set afterwards only if `f`\n  does not consume it; if it was set on entry it is always set again.\n  Use it for a step that blocks interruptibly and must not be aborted by an\n  interrupt that is already pending: stop's awaitTermination and pool close\n  may throw at once on a set flag and leave the rest of the shutdown undone.",
			RT.keyword((String) null, "line"), 491, RT.keyword((String) null, "column"), 1,
			RT.keyword((String) null, "file"), "galvotor/pe_patching_service/service.clj");
	public static Var const__205;
	public static AFn const__207 = (AFn) RT.map(RT.keyword((String) null, "line"), 529,
			RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"),
			"galvotor/pe_patching_service/service.clj");

	static {
		// Resolve every Var field before load reads them. The three __init methods only call
		// RT.var, so they do not depend on one another; they must simply all finish before load.
		__init0();
		__init1();
		__init2();
		// Pushes thread bindings, including *ns*, for this class's loader, so that in-ns inside
		// load can set! *ns*. Without a thread binding for *ns*, that set! would fail.
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.pe_patching_service.service__init").getClassLoader());
		try {
			load();
		} finally {
			// Pops the bindings pushed above even when load throws, so the calling thread gets its
			// previous *ns* back and no extra frame stays on its binding stack.
			Var.popThreadBindings();
		}
	}

	/**
	 * Runs every definition step inside one try, in order. The first failure skips all the steps
	 * after it and is rethrown as it stands. load relies on the three __init methods having run
	 * and on the bindings the static block pushes.
	 */
	public static void load() {
		// The steps up to the first setMeta do the following in order. in-ns switches to the
		// namespace, and the loading function and service$fn__34996 run. alter-meta! clears the
		// protocol Var's :doc, and assert-same-protocol receives the Var and method symbols.
		// alter-var-root merges in a map that assoc builds from const__15 with :sigs, :var,
		// :method-map and :method-builders. Finally -reset-methods receives the new root. Each
		// :method-builders key is a method Var interned while that map is being built, and each
		// value is the matching service$fn instance.
		try {
			((IFn) const__0.getRawRoot()).invoke(const__1);
			((IFn) new service$loading__6814__auto____24991()).invoke();
			// The transaction step is skipped only when the namespace symbol equals clojure.core,
			// which const__1 never does. LockingTransaction.runInTransaction runs
			// service$fn__34988 and may retry it if another transaction conflicts.
			if (!((Symbol) const__1).equals(const__2))
				LockingTransaction.runInTransaction((Callable) new service$fn__34988());
			((IFn) new service$fn__34996()).invoke();
			((IFn) const__4.getRawRoot()).invoke(const__5, const__6.getRawRoot(), const__7, null);
			((IFn) const__8).invoke(const__5, const__9);
			((IFn) const__10.getRawRoot()).invoke(const__5, const__11.getRawRoot(),
					((IFn) const__6.getRawRoot()).invoke(const__15, const__16, const__17, const__18, const__5, const__19,
							const__23, const__24,
							RT.map(((IFn) const__25.getRawRoot()).invoke(const__26.get(),
									((IFn) const__27.getRawRoot()).invoke(const__28,
											((IFn) const__11.getRawRoot()).invoke(const__29,
													RT.mapUniqueKeys(const__30, const__5)))),
									new service$fn__34999(),
									((IFn) const__25.getRawRoot()).invoke(const__26.get(),
											((IFn) const__27.getRawRoot()).invoke(const__31,
													((IFn) const__11.getRawRoot()).invoke(const__32,
															RT.mapUniqueKeys(const__30, const__5)))),
									new service$fn__35010(),
									((IFn) const__25.getRawRoot()).invoke(const__26.get(),
											((IFn) const__27.getRawRoot()).invoke(const__33,
													((IFn) const__11.getRawRoot()).invoke(const__34,
															RT.mapUniqueKeys(const__30, const__5)))),
									new service$fn__35021())));
			((IFn) const__35.getRawRoot()).invoke(const__5.getRawRoot());
			// From here each Var first gets its metadata and then its root, one Var after another.
			// A throw partway through leaves every later Var unbound, since RT.var created them
			// without roots, while the earlier Vars keep their new values.
			const__37.setMeta((IPersistentMap) const__43);
			const__37.bindRoot(const__44);
			const__45.setMeta((IPersistentMap) const__47);
			// Reuses const__44, so the total and per-route connection defaults start out equal at
			// 20.
			const__45.bindRoot(const__44);
			const__48.setMeta((IPersistentMap) const__50);
			// Plain 120000, with no conversion call.
			const__48.bindRoot(const__51);
			const__52.setMeta((IPersistentMap) const__54);
			// The operation purge age and, two steps below, the job purge age both take const__55.
			const__52.bindRoot(const__55);
			const__56.setMeta((IPersistentMap) const__58);
			const__56.bindRoot(const__55);
			const__59.setMeta((IPersistentMap) const__61);
			// Calls days->ms through its current root. RT.var resolves that Var but does not load
			// galvotor.kitchensink.time, so the call works only if that namespace has already
			// given days->ms a root. Otherwise the call throws and class initialization aborts
			// here.
			const__59.bindRoot(((IFn) const__62.getRawRoot()).invoke(const__63));
			const__64.setMeta((IPersistentMap) const__66);
			// Same function and same argument as the step above, evaluated a second time rather
			// than shared.
			const__64.bindRoot(((IFn) const__62.getRawRoot()).invoke(const__63));
			const__67.setMeta((IPersistentMap) const__69);
			// hours->ms applied to 6.
			const__67.bindRoot(((IFn) const__70.getRawRoot()).invoke(const__71));
			const__72.setMeta((IPersistentMap) const__74);
			// min->ms applied to 10.
			const__72.bindRoot(((IFn) const__75.getRawRoot()).invoke(const__76));
			const__77.setMeta((IPersistentMap) const__79);
			// Bound to 3600 with no conversion, and with the :doc-bearing metadata from const__79.
			const__77.bindRoot(const__80);
			const__81.setMeta((IPersistentMap) const__83);
			// min->ms applied to 15. The raw 15 is reused further down as
			// default-bootstrap-check-iterations.
			const__81.bindRoot(((IFn) const__75.getRawRoot()).invoke(const__84));
			const__85.setMeta((IPersistentMap) const__87);
			// The raw 30. sec->ms of the same 30 becomes default-db-timeout two steps later.
			const__85.bindRoot(const__88);
			const__89.setMeta((IPersistentMap) const__91);
			// The connection map literal itself becomes the root.
			const__89.bindRoot(const__96);
			const__97.setMeta((IPersistentMap) const__99);
			// sec->ms applied to 30.
			const__97.bindRoot(((IFn) const__100.getRawRoot()).invoke(const__88));
			const__101.setMeta((IPersistentMap) const__103);
			// sec->ms applied to 5.
			const__101.bindRoot(((IFn) const__100.getRawRoot()).invoke(const__104));
			const__105.setMeta((IPersistentMap) const__107);
			// The raw 2, with no conversion.
			const__105.bindRoot(const__108);
			const__109.setMeta((IPersistentMap) const__111);
			// The raw 15, the same field passed to min->ms for the package-updates interval above.
			const__109.bindRoot(const__84);
			const__112.setMeta((IPersistentMap) const__117);
			// From here most roots are function objects, one new instance per Var.
			// validate-boolean-config! becomes private as soon as its metadata map, which carries
			// :private, is set on the line above.
			const__112.bindRoot(new service$validate_boolean_config_BANG_());
			const__118.setMeta((IPersistentMap) const__121);
			// Also private, through the :private entry in const__121.
			const__118.bindRoot(new service$validate_positive_integer_config_BANG_());
			const__122.setMeta((IPersistentMap) const__125);
			// Also private, through const__125.
			const__122.bindRoot(new service$parse_encryption_key_id_BANG_());
			const__126.setMeta((IPersistentMap) const__129);
			// Private, and its metadata has arglists but no :doc.
			const__126.bindRoot(new service$bootstrap_patch_groups());
			const__130.setMeta((IPersistentMap) const__133);
			// make-db is private too; its arglist names six parameters from db-spec to
			// bootstrapping-fn.
			const__130.bindRoot(new service$make_db());
			const__134.setMeta((IPersistentMap) const__137);
			// rethrow-if-interrupted! is private, and it is bound before
			// reschedule-active-patch-jobs!, schedule-jobs! and register-jobs-when-ready!, whose
			// docs refer to it.
			const__134.bindRoot(new service$rethrow_if_interrupted_BANG_());
			const__138.setMeta((IPersistentMap) const__141);
			// Unlike the helpers above, this Var's metadata has no :private entry, so it stays
			// public.
			const__138.bindRoot(new service$reschedule_active_patch_jobs_BANG_());
			const__142.setMeta((IPersistentMap) const__144);
			// A value bound among the function Vars: sec->ms applied to 10 becomes
			// default-infra-timer-stagger-ms.
			const__142.bindRoot(((IFn) const__100.getRawRoot()).invoke(const__76));
			const__145.setMeta((IPersistentMap) const__148);
			// The seven register-* Vars follow, one per job handler. Of these, only
			// register-node-group-enforcement carries :private in its metadata.
			const__145.bindRoot(new service$register_operations_cleanup());
			const__149.setMeta((IPersistentMap) const__152);
			// Private, through the :private entry in const__152.
			const__149.bindRoot(new service$register_node_group_enforcement());
			const__153.setMeta((IPersistentMap) const__156);
			const__153.bindRoot(new service$register_package_updates());
			const__157.setMeta((IPersistentMap) const__160);
			const__157.bindRoot(new service$register_job_cleanup());
			const__161.setMeta((IPersistentMap) const__164);
			// register-removed-nodes-cleanup takes options where most of its siblings take db, per
			// its arglist metadata.
			const__161.bindRoot(new service$register_removed_nodes_cleanup());
			const__165.setMeta((IPersistentMap) const__168);
			// register-pending-events-cleanup's arglist has four parameters, adding
			// event-processor to the shape its siblings use.
			const__165.bindRoot(new service$register_pending_events_cleanup());
			const__169.setMeta((IPersistentMap) const__172);
			const__169.bindRoot(new service$register_stale_events_cleanup());
			const__173.setMeta((IPersistentMap) const__175);
			// Two plain 5000 values follow, each from its own field, so either timeout can change
			// without moving the other.
			const__173.bindRoot(const__176);
			const__177.setMeta((IPersistentMap) const__179);
			const__177.bindRoot(const__180);
			const__181.setMeta((IPersistentMap) const__184);
			// Function Vars from here to the end, each bound to a fresh instance whose :doc
			// metadata is set on the line just before it.
			const__181.bindRoot(new service$validate_job_intervals_BANG_());
			const__185.setMeta((IPersistentMap) const__188);
			const__185.bindRoot(new service$schedule_jobs_BANG_());
			const__189.setMeta((IPersistentMap) const__192);
			// guard-registration is private through const__192, whose arglist metadata also
			// records the (some? lock) precondition form.
			const__189.bindRoot(new service$guard_registration());
			const__193.setMeta((IPersistentMap) const__196);
			const__193.bindRoot(new service$await_registration_idle());
			const__197.setMeta((IPersistentMap) const__200);
			// register-jobs-when-ready! is bound after schedule-jobs!, guard-registration and
			// await-registration-idle, the functions its doc mentions.
			const__197.bindRoot(new service$register_jobs_when_ready_BANG_());
			const__201.setMeta((IPersistentMap) const__204);
			// call-with-interrupt-deferred is private through const__204.
			const__201.bindRoot(new service$call_with_interrupt_deferred());
			const__205.setMeta((IPersistentMap) const__207);
			// pe-patching-service is bound last, to a reify instance constructed with null
			// metadata. By then every earlier Var in this method already has its root.
			const__205.bindRoot(new service$reify__35164(null));
		} catch (Throwable thrown) {
			// load declares no checked exceptions, yet this rethrows the original Throwable
			// unchanged. The JVM then wraps any non-Error in ExceptionInInitializerError and marks
			// the class as failed, so each later attempt to use service__init raises
			// NoClassDefFoundError.
			throw rethrow(thrown);
		}
	}

	/**
	 * Resolves the Vars that load uses to switch namespace and define the protocol. RT.var finds
	 * or creates the named namespace and interns the Var, leaving it unbound if it is new; it
	 * never loads code.
	 */
	public static void __init0() {
		const__0 = (Var) RT.var("clojure.core", "in-ns");
		const__4 = (Var) RT.var("clojure.core", "alter-meta!");
		const__5 = (Var) RT.var("galvotor.pe-patching-service.service", "PatchingService");
		const__6 = (Var) RT.var("clojure.core", "assoc");
		// assert-same-protocol is called in load as a Var object, not through getRawRoot.
		const__8 = (Var) RT.var("clojure.core", "assert-same-protocol");
		// Method symbols in the order get-datasource, get-patch-job-scheduler,
		// get-clustered-scheduler. The same three appear under a different key order in const__17
		// and const__23, which does not matter for maps.
		const__9 = (ISeq) PersistentList
				.create(Arrays.asList(
						new Object[] { ((IObj) Symbol.intern(null, "get-datasource")).withMeta((IPersistentMap) RT
								.map(RT.keyword((String) null, "doc"), null,
										RT.keyword((String) null, "arglists"),
										PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })))),
								((IObj) Symbol.intern(null, "get-patch-job-scheduler"))
										.withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "doc"), null,
												RT.keyword((String) null, "arglists"), PersistentList
														.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })))),
								((IObj) Symbol.intern(null, "get-clustered-scheduler"))
										.withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "doc"), null,
												RT.keyword((String) null, "arglists"), PersistentList
														.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "this")) })))) }));
		// alter-var-root applies merge to the protocol Var's current root together with the
		// assoc'd map.
		const__10 = (Var) RT.var("clojure.core", "alter-var-root");
		const__11 = (Var) RT.var("clojure.core", "merge");
	}

	/**
	 * Resolves the core helpers used to build the method Vars, every Var of this namespace that
	 * load gives a root, and the time-conversion Vars from galvotor.kitchensink.time. Creating a
	 * Var here does not bind it, so reading one before load sets its root yields an unbound value.
	 */
	public static void __init1() {
		// Used together with *ns*, so each method Var is interned in whichever namespace in-ns
		// made current.
		const__25 = (Var) RT.var("clojure.core", "intern");
		// load reads *ns* with get(), which returns the thread-bound value that in-ns set, not the
		// root. getRawRoot would return the root value instead of the namespace entered by in-ns.
		const__26 = (Var) RT.var("clojure.core", "*ns*");
		const__27 = (Var) RT.var("clojure.core", "with-meta");
		// Invoked once, after alter-var-root, with the protocol's new root.
		const__35 = (Var) RT.var("clojure.core", "-reset-methods");
		const__37 = (Var) RT.var("galvotor.pe-patching-service.service", "default-connections-per-route");
		const__45 = (Var) RT.var("galvotor.pe-patching-service.service", "default-connections-total");
		const__48 = (Var) RT.var("galvotor.pe-patching-service.service", "default-socket-timeout-milliseconds");
		const__52 = (Var) RT.var("galvotor.pe-patching-service.service", "default-operation-purge-age-days");
		const__56 = (Var) RT.var("galvotor.pe-patching-service.service", "default-job-purge-age-days");
		const__59 = (Var) RT.var("galvotor.pe-patching-service.service", "default-job-purge-interval-ms");
		// A Var in another namespace, called through its root while load binds the purge-interval
		// defaults.
		const__62 = (Var) RT.var("galvotor.kitchensink.time", "days->ms");
		const__64 = (Var) RT.var("galvotor.pe-patching-service.service", "default-operation-purge-interval-ms");
		const__67 = (Var) RT.var("galvotor.pe-patching-service.service", "default-remove-nodes-purge-interval-ms");
		const__70 = (Var) RT.var("galvotor.kitchensink.time", "hours->ms");
		const__72 = (Var) RT.var("galvotor.pe-patching-service.service", "default-pending-events-cleanup-interval-ms");
		// min->ms is called twice in load, with 10 and with 15.
		const__75 = (Var) RT.var("galvotor.kitchensink.time", "min->ms");
		const__77 = (Var) RT.var("galvotor.pe-patching-service.service", "default-node-group-enforcement-interval-seconds");
		const__81 = (Var) RT.var("galvotor.pe-patching-service.service", "default-package-updates-interval-ms");
		const__85 = (Var) RT.var("galvotor.pe-patching-service.service", "default-package-updates-age-minutes");
		const__89 = (Var) RT.var("galvotor.pe-patching-service.service", "default-db-spec");
		const__97 = (Var) RT.var("galvotor.pe-patching-service.service", "default-db-timeout");
		// sec->ms is called three times in load, with 30, 5 and 10.
		const__100 = (Var) RT.var("galvotor.kitchensink.time", "sec->ms");
		const__101 = (Var) RT.var("galvotor.pe-patching-service.service", "default-db-check-timeout");
		const__105 = (Var) RT.var("galvotor.pe-patching-service.service", "default-bootstrap-check-interval");
		const__109 = (Var) RT.var("galvotor.pe-patching-service.service", "default-bootstrap-check-iterations");
		const__112 = (Var) RT.var("galvotor.pe-patching-service.service", "validate-boolean-config!");
		const__118 = (Var) RT.var("galvotor.pe-patching-service.service", "validate-positive-integer-config!");
		const__122 = (Var) RT.var("galvotor.pe-patching-service.service", "parse-encryption-key-id!");
		const__126 = (Var) RT.var("galvotor.pe-patching-service.service", "bootstrap-patch-groups");
		const__130 = (Var) RT.var("galvotor.pe-patching-service.service", "make-db");
		const__134 = (Var) RT.var("galvotor.pe-patching-service.service", "rethrow-if-interrupted!");
		const__138 = (Var) RT.var("galvotor.pe-patching-service.service", "reschedule-active-patch-jobs!");
		const__142 = (Var) RT.var("galvotor.pe-patching-service.service", "default-infra-timer-stagger-ms");
		const__145 = (Var) RT.var("galvotor.pe-patching-service.service", "register-operations-cleanup");
		const__149 = (Var) RT.var("galvotor.pe-patching-service.service", "register-node-group-enforcement");
		const__153 = (Var) RT.var("galvotor.pe-patching-service.service", "register-package-updates");
		const__157 = (Var) RT.var("galvotor.pe-patching-service.service", "register-job-cleanup");
		const__161 = (Var) RT.var("galvotor.pe-patching-service.service", "register-removed-nodes-cleanup");
		const__165 = (Var) RT.var("galvotor.pe-patching-service.service", "register-pending-events-cleanup");
		const__169 = (Var) RT.var("galvotor.pe-patching-service.service", "register-stale-events-cleanup");
		const__173 = (Var) RT.var("galvotor.pe-patching-service.service", "datasource-ready-timeout-ms");
		const__177 = (Var) RT.var("galvotor.pe-patching-service.service", "registration-stop-wait-ms");
		const__181 = (Var) RT.var("galvotor.pe-patching-service.service", "validate-job-intervals!");
		const__185 = (Var) RT.var("galvotor.pe-patching-service.service", "schedule-jobs!");
		const__189 = (Var) RT.var("galvotor.pe-patching-service.service", "guard-registration");
		const__193 = (Var) RT.var("galvotor.pe-patching-service.service", "await-registration-idle");
		const__197 = (Var) RT.var("galvotor.pe-patching-service.service", "register-jobs-when-ready!");
	}

	/**
	 * Resolves the last two Vars. The three __init methods have no ordering need among themselves.
	 */
	public static void __init2() {
		const__201 = (Var) RT.var("galvotor.pe-patching-service.service", "call-with-interrupt-deferred");
		// The Var that load binds last, to the reify instance.
		const__205 = (Var) RT.var("galvotor.pe-patching-service.service", "pe-patching-service");
	}

	// Rethrows any throwable, checked or not, unchanged and unwrapped.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the Throwable is neither checked nor wrapped. The
		// RuntimeException return type lets callers write throw rethrow(x), which tells javac that
		// path ends even though this method never returns normally.
		throw (T) thrown;
	}
}
