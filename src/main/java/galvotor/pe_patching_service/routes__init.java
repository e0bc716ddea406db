/*
 * Builds the routes namespace when this class is initialised. Three init methods fill the static
 * fields with interned Vars, namespace symbols and metadata maps. load() then reads those fields
 * in a fixed sequence: it switches into the namespace, runs a loading step, registers the
 * namespace, and for each Var sets metadata and then binds a function object as its root. Var and
 * metadata fields work in pairs, one pair per setMeta and bindRoot step. The static block supplies
 * the thread bindings load() relies on and always removes them, so the order is init methods, push
 * bindings, load, pop bindings.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loading this class sets up the Clojure namespace galvotor.pe-patching-service.routes. The
 * static block fills every constant field, switches the thread into the namespace, and then binds
 * each Var in the order of the source file. The JVM runs the static block once per class loader,
 * so the namespace is built when the class is first initialised. Calling load() again rebinds
 * every Var.
 */
public class routes__init {
	/**
	 * Holds the core in-ns Var, whose raw root load() calls to switch the thread's current
	 * namespace. It is assigned only by __init0 in this class.
	 */
	public static Var const__0;
	/**
	 * Unqualified symbol naming the namespace. It is passed to in-ns and compared with const__2 to
	 * decide whether registration runs. The field is typed AFn but is used as a Symbol, so load()
	 * casts it back; any other kind of AFn stored here would make that cast throw
	 * ClassCastException.
	 */
	public static AFn const__1;
	/**
	 * Unqualified symbol for the core namespace, used only by the equality test in load(). With
	 * the values set in __init0, const__1 names a different namespace, so the test is true and the
	 * registration transaction runs on every load().
	 */
	public static AFn const__2;
	/**
	 * From here on, each Var field is followed by the AFn field holding its metadata map, and
	 * load() applies the two together. The numeric suffixes are not evenly spaced, so find a Var's
	 * map by its position in load(), not by a fixed offset. For example, const__29 pairs with
	 * const__31, while const__32 pairs with const__37.
	 */
	public static Var const__3;
	/**
	 * Metadata for the first wrapper Var. Like the maps up to const__31, it has no :private key
	 * and no :arglists, so the Var is public and tools that show argument lists find nothing for
	 * it.
	 */
	public static AFn const__10;
	public static Var const__11;
	public static AFn const__13;
	public static Var const__14;
	public static AFn const__16;
	public static Var const__17;
	public static AFn const__19;
	public static Var const__20;
	public static AFn const__22;
	public static Var const__23;
	public static AFn const__25;
	public static Var const__26;
	public static AFn const__28;
	public static Var const__29;
	public static AFn const__31;
	public static Var const__32;
	/**
	 * First metadata map with :private true. From here to the end, every map is private except
	 * const__165, const__205 and const__237. Of the 59 Vars bound in load(), only those three and
	 * the eight bound before const__32 can therefore be referred to from other namespaces without
	 * a qualified lookup.
	 */
	public static AFn const__37;
	public static Var const__38;
	public static AFn const__41;
	public static Var const__42;
	public static AFn const__45;
	public static Var const__46;
	public static AFn const__49;
	public static Var const__50;
	public static AFn const__53;
	public static Var const__54;
	public static AFn const__57;
	public static Var const__58;
	public static AFn const__61;
	public static Var const__62;
	public static AFn const__65;
	public static Var const__66;
	public static AFn const__69;
	public static Var const__70;
	public static AFn const__73;
	public static Var const__74;
	public static AFn const__77;
	public static Var const__78;
	public static AFn const__81;
	public static Var const__82;
	public static AFn const__85;
	public static Var const__86;
	public static AFn const__89;
	public static Var const__90;
	public static AFn const__93;
	public static Var const__94;
	public static AFn const__97;
	public static Var const__98;
	public static AFn const__101;
	public static Var const__102;
	public static AFn const__105;
	public static Var const__106;
	public static AFn const__109;
	public static Var const__110;
	public static AFn const__113;
	public static Var const__114;
	public static AFn const__117;
	public static Var const__118;
	public static AFn const__121;
	public static Var const__122;
	public static AFn const__125;
	public static Var const__126;
	public static AFn const__129;
	public static Var const__130;
	public static AFn const__133;
	public static Var const__134;
	public static AFn const__137;
	public static Var const__138;
	public static AFn const__141;
	public static Var const__142;
	public static AFn const__145;
	public static Var const__146;
	public static AFn const__149;
	public static Var const__150;
	public static AFn const__153;
	public static Var const__154;
	public static AFn const__157;
	public static Var const__158;
	public static AFn const__161;
	public static Var const__162;
	public static AFn const__165;
	public static Var const__166;
	public static AFn const__169;
	public static Var const__170;
	public static AFn const__173;
	public static Var const__174;
	public static AFn const__177;
	public static Var const__178;
	public static AFn const__181;
	public static Var const__182;
	public static AFn const__185;
	public static Var const__186;
	public static AFn const__189;
	public static Var const__190;
	public static AFn const__193;
	public static Var const__194;
	public static AFn const__197;
	public static Var const__198;
	public static AFn const__201;
	public static Var const__202;
	public static AFn const__205;
	public static Var const__206;
	public static AFn const__209;
	public static Var const__210;
	public static AFn const__213;
	public static Var const__214;
	public static AFn const__217;
	public static Var const__218;
	public static AFn const__221;
	public static Var const__222;
	public static AFn const__225;
	public static Var const__226;
	public static AFn const__229;
	public static Var const__230;
	public static AFn const__233;
	public static Var const__234;
	/**
	 * Metadata for the last Var bound in load(). Its one parameter list takes an options map
	 * destructured for api-prefix and get-entitlements and kept whole as options. It has no
	 * :private key.
	 */
	public static AFn const__237;

	static {
		// The three init methods must run first and in this order. load() reads every field they
		// set, and one Var can have its field set in one method and its metadata in the next
		// (const__98 in __init0, const__101 in __init1). Running load() first would meet null
		// fields and fail with NullPointerException.
		__init0();
		__init1();
		__init2();
		// Pushes a thread-binding frame that binds the current-namespace Var, together with a
		// loader Var set to the class loader that defined this class, found by looking the class
		// up by its own name. in-ns changes the current namespace with set, which the runtime
		// permits only while that Var is thread-bound, so this push has to come before load().
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.pe_patching_service.routes__init").getClassLoader());
		try {
			// An exception escaping load() leaves the static block. The JVM then reports the first
			// failure as ExceptionInInitializerError and marks the class as failed, and later
			// attempts to use it throw NoClassDefFoundError. Vars bound before the failing step
			// keep their new roots, and later ones stay unbound.
			load();
		} finally {
			// Pops the frame pushed above. Because it sits in finally, it runs on success and on
			// failure, so the thread never keeps the temporary namespace binding. Exactly one pop
			// must match the one push, because a second pop would unwind bindings belonging to the
			// caller.
			Var.popThreadBindings();
		}
	}

	/**
	 * Assumes two conditions: the init methods have already run, and the current-namespace Var is
	 * thread-bound on the calling thread. Called from a thread without that binding, the in-ns
	 * step throws and the error leaves through rethrow$. Between Var bindings, load() also invokes
	 * three anonymous functions directly, at fixed points in the sequence.
	 */
	public static void load() {
		// The try covers every step, including the in-ns call, the loading step and the
		// registration. Any throwable, checked or not, goes through rethrow$ and leaves load() as
		// the same object, without load() declaring checked exceptions.
		try {
			((IFn)const__0.getRawRoot()).invoke(const__1);
			((IFn)(new routes$loading__6814__auto____34366())).invoke();
			// Outside clojure.core, register the namespace
			if (!((Symbol)const__1).equals(const__2)) {
				// Runs the registration step as an STM transaction. A transaction may be retried
				// on conflict, so the callable can run more than once and should change nothing
				// outside refs. If the thread is already inside a transaction, runInTransaction
				// joins it instead of starting a new one.
				LockingTransaction.runInTransaction((Callable)new routes$fn__34476());
			}
			// Metadata is set before the root, so a function object becomes reachable through a
			// Var that already carries its :doc and, where present, :private. setMeta replaces the
			// Var's whole map, and the runtime adds :ns and :name, so the stored maps omit both.
			const__3.setMeta((IPersistentMap)const__10);
			// bindRoot sets the value seen by every thread without its own binding of this Var.
			// Code that calls through the Var picks up a new object on its next call, while code
			// that captured the previous function object keeps using it.
			const__3.bindRoot(new routes$wrap_schema_validate_exception_handler());
			// The same two-step pattern repeats for each Var below. Each pair of lines reads one
			// Var field and the metadata field declared right after it, for example const__11 with
			// const__13.
			const__11.setMeta((IPersistentMap)const__13);
			const__11.bindRoot(new routes$wrap_resource_not_found_error());
			const__14.setMeta((IPersistentMap)const__16);
			const__14.bindRoot(new routes$wrap_handle_permissions_error());
			const__17.setMeta((IPersistentMap)const__19);
			const__17.bindRoot(new routes$wrap_invalid_window_error());
			const__20.setMeta((IPersistentMap)const__22);
			const__20.bindRoot(new routes$wrap_invalid_window_name_error());
			const__23.setMeta((IPersistentMap)const__25);
			const__23.bindRoot(new routes$wrap_invalid_patch_group_name_error());
			const__26.setMeta((IPersistentMap)const__28);
			const__26.bindRoot(new routes$wrap_classifier_error());
			const__29.setMeta((IPersistentMap)const__31);
			const__29.bindRoot(new routes$wrap_puppetdb_error());
			((IFn)(new routes$fn__34531())).invoke();
			((IFn)(new routes$fn__34557())).invoke();
			// Two anonymous functions were invoked just above, after the eight wrapper Vars were
			// bound and before this one. Anything they read from this namespace while loading must
			// already have a root at that point. Moving a binding from below to above them, or the
			// reverse, changes what they can see.
			const__32.setMeta((IPersistentMap)const__37);
			const__32.bindRoot(new routes$conflict_response());
			const__38.setMeta((IPersistentMap)const__41);
			const__38.bindRoot(new routes$claim_and_queue_create_node_group_operation_BANG_());
			const__42.setMeta((IPersistentMap)const__45);
			// The recorded parameter list has two entries: a map destructured with :keys for six
			// collaborators and kept whole as options, then request. Callers pass the options map
			// first and the request second. :arglists is descriptive data only and is not checked
			// against calls.
			const__42.bindRoot(new routes$handle_create_patch_group());
			const__46.setMeta((IPersistentMap)const__49);
			// From this Var on, several bindings carry longer parameter lists in their metadata,
			// built with RT.vector rather than Tuple.create. Both build vectors, so readers of
			// :arglists see no difference.
			const__46.bindRoot(new routes$report_single_window_change_BANG_());
			const__50.setMeta((IPersistentMap)const__53);
			const__50.bindRoot(new routes$report_window_changes_BANG_());
			const__54.setMeta((IPersistentMap)const__57);
			const__54.bindRoot(new routes$report_patch_group_changes_BANG_());
			const__58.setMeta((IPersistentMap)const__61);
			const__58.bindRoot(new routes$handle_update_patch_group());
			const__62.setMeta((IPersistentMap)const__65);
			// Pairs const__62 with const__65, whose :doc and one two-symbol parameter list
			// describe the Var. Nothing here checks that the bound function takes two arguments.
			const__62.bindRoot(new routes$retry_operation_plan());
			const__66.setMeta((IPersistentMap)const__69);
			const__66.bindRoot(new routes$handle_retry_patch_group());
			const__70.setMeta((IPersistentMap)const__73);
			const__70.bindRoot(new routes$handle_delete_patch_group());
			const__74.setMeta((IPersistentMap)const__77);
			// Pairs with a map that has no :doc, so only :private, :arglists and position are
			// recorded for this Var, and doc lookups return nothing.
			const__74.bindRoot(new routes$calculate_job_timestamp());
			const__78.setMeta((IPersistentMap)const__81);
			const__78.bindRoot(new routes$handle_missing_patch_group());
			const__82.setMeta((IPersistentMap)const__85);
			const__82.bindRoot(new routes$extract_job_data());
			const__86.setMeta((IPersistentMap)const__89);
			const__86.bindRoot(new routes$handle_create_patch_job());
			const__90.setMeta((IPersistentMap)const__93);
			const__90.bindRoot(new routes$handle_update_patch_job());
			const__94.setMeta((IPersistentMap)const__97);
			const__94.bindRoot(new routes$handle_delete_patch_job());
			const__98.setMeta((IPersistentMap)const__101);
			const__98.bindRoot(new routes$handle_set_patch_job_defaults());
			const__102.setMeta((IPersistentMap)const__105);
			const__102.bindRoot(new routes$handle_get_patch_job_defaults());
			const__106.setMeta((IPersistentMap)const__109);
			const__106.bindRoot(new routes$handle_validate_patch_group_name());
			const__110.setMeta((IPersistentMap)const__113);
			const__110.bindRoot(new routes$handle_create_subscription());
			const__114.setMeta((IPersistentMap)const__117);
			const__114.bindRoot(new routes$handle_update_subscription());
			const__118.setMeta((IPersistentMap)const__121);
			const__118.bindRoot(new routes$handle_delete_subscription());
			const__122.setMeta((IPersistentMap)const__125);
			const__122.bindRoot(new routes$handle_validate_run_time());
			const__126.setMeta((IPersistentMap)const__129);
			const__126.bindRoot(new routes$handle_resolve_job_run_times());
			const__130.setMeta((IPersistentMap)const__133);
			const__130.bindRoot(new routes$compute_schedule_warnings());
			const__134.setMeta((IPersistentMap)const__137);
			const__134.bindRoot(new routes$handle_check_job_schedule_warnings());
			const__138.setMeta((IPersistentMap)const__141);
			const__138.bindRoot(new routes$command_api_routes());
			const__142.setMeta((IPersistentMap)const__145);
			const__142.bindRoot(new routes$last_step_index_handling());
			const__146.setMeta((IPersistentMap)const__149);
			const__146.bindRoot(new routes$operation__GT_response());
			const__150.setMeta((IPersistentMap)const__153);
			const__150.bindRoot(new routes$patch_group__GT_response());
			const__154.setMeta((IPersistentMap)const__157);
			// Its metadata records a parameter symbol carrying its own :tag, which shows how a
			// type hint travels with :arglists data.
			const__154.bindRoot(new routes$convertToLocalDate());
			const__158.setMeta((IPersistentMap)const__161);
			const__158.bindRoot(new routes$convertToInstant());
			const__162.setMeta((IPersistentMap)const__165);
			const__162.bindRoot(new routes$build_schedule_section());
			((IFn)(new routes$fn__34843())).invoke();
			// A third anonymous function was invoked just above, after build-schedule-section was
			// bound and before handle-get-operation. The same rule holds: while loading, it can
			// rely only on Vars bound earlier in load().
			const__166.setMeta((IPersistentMap)const__169);
			const__166.bindRoot(new routes$handle_get_operation());
			const__170.setMeta((IPersistentMap)const__173);
			const__170.bindRoot(new routes$handle_list_operations());
			const__174.setMeta((IPersistentMap)const__177);
			const__174.bindRoot(new routes$handle_get_patch_group());
			const__178.setMeta((IPersistentMap)const__181);
			const__178.bindRoot(new routes$nodes__GT_sorted_paginated_nodes());
			const__182.setMeta((IPersistentMap)const__185);
			const__182.bindRoot(new routes$resolved_nodes_pagination());
			const__186.setMeta((IPersistentMap)const__189);
			const__186.bindRoot(new routes$handle_get_resolved_nodes());
			const__190.setMeta((IPersistentMap)const__193);
			const__190.bindRoot(new routes$handle_list_patch_groups());
			const__194.setMeta((IPersistentMap)const__197);
			const__194.bindRoot(new routes$handle_get_patch_job());
			const__198.setMeta((IPersistentMap)const__201);
			const__198.bindRoot(new routes$handle_list_patch_jobs());
			const__202.setMeta((IPersistentMap)const__205);
			const__202.bindRoot(new routes$handle_get_patch_summary());
			const__206.setMeta((IPersistentMap)const__209);
			const__206.bindRoot(new routes$operations_api_routes());
			const__210.setMeta((IPersistentMap)const__213);
			const__210.bindRoot(new routes$maint_window_api_routes());
			const__214.setMeta((IPersistentMap)const__217);
			const__214.bindRoot(new routes$blackout_window_api_routes());
			const__218.setMeta((IPersistentMap)const__221);
			const__218.bindRoot(new routes$patch_group_api_routes());
			const__222.setMeta((IPersistentMap)const__225);
			const__222.bindRoot(new routes$patch_job_api_routes());
			const__226.setMeta((IPersistentMap)const__229);
			const__226.bindRoot(new routes$node_api_routes());
			const__230.setMeta((IPersistentMap)const__233);
			const__230.bindRoot(new routes$patch_job_defaults_api_routes());
			const__234.setMeta((IPersistentMap)const__237);
			// api-routes is the final step. If any earlier step throws, this Var never gets a root
			// on the first load, or keeps its previous root when load() runs again.
			const__234.bindRoot(new routes$api_routes());
		} catch (Throwable undeclared$) {
			// rethrow$ never returns normally. The throw only makes this catch block end abruptly
			// under Java's flow rules, so load() needs no return or declared exception after it.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * RT.var interns the Var, creating both the namespace and the Var if they do not exist yet.
	 * The Vars exist from this point on but stay unbound until load() calls bindRoot. Namespace
	 * and Var names use hyphens, while the package and file path use underscores:
	 * "galvotor.pe-patching-service.routes" maps to galvotor/pe_patching_service/routes.clj.
	 */
	public static void __init0() {
		// The only lookup into another namespace. Every other RT.var call in the three init
		// methods targets the routes namespace, so that namespace exists once __init0 finishes,
		// before load() switches into it.
		const__0 = (Var)RT.var("clojure.core", "in-ns");
		// A null namespace string gives an unqualified symbol, which is what in-ns and the
		// equality test in load() compare. A qualified symbol would compare unequal to const__2
		// even with the same name.
		const__1 = (AFn)Symbol.intern((String)null, "galvotor.pe-patching-service.routes");
		const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
		// Each Var is interned here without a root. Calling through it before load() binds one
		// throws IllegalStateException for an unbound fn.
		const__3 = (Var)RT.var("galvotor.pe-patching-service.routes", "wrap-schema-validate-exception-handler");
		// Metadata keys are keywords interned with a null namespace, so they read as :line,
		// :column, :file and :doc. Across the three methods, the :line values rise in the same
		// order that load() binds the Vars, from 46 here to 1438 for the last map, which lets a
		// maintainer match a binding step to its position in the file named by :file.
		const__10 = (AFn)RT.map(RT.keyword((String)null, "line"), 46, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj", RT.keyword((String)null, "doc"), "Ring middleware which catches schema validation exceptions and returns a predictable result");
		const__11 = (Var)RT.var("galvotor.pe-patching-service.routes", "wrap-resource-not-found-error");
		const__13 = (AFn)RT.map(RT.keyword((String)null, "line"), 61, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__14 = (Var)RT.var("galvotor.pe-patching-service.routes", "wrap-handle-permissions-error");
		const__16 = (AFn)RT.map(RT.keyword((String)null, "line"), 73, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__17 = (Var)RT.var("galvotor.pe-patching-service.routes", "wrap-invalid-window-error");
		const__19 = (AFn)RT.map(RT.keyword((String)null, "line"), 85, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__20 = (Var)RT.var("galvotor.pe-patching-service.routes", "wrap-invalid-window-name-error");
		const__22 = (AFn)RT.map(RT.keyword((String)null, "line"), 97, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__23 = (Var)RT.var("galvotor.pe-patching-service.routes", "wrap-invalid-patch-group-name-error");
		const__25 = (AFn)RT.map(RT.keyword((String)null, "line"), 109, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__26 = (Var)RT.var("galvotor.pe-patching-service.routes", "wrap-classifier-error");
		const__28 = (AFn)RT.map(RT.keyword((String)null, "line"), 121, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__29 = (Var)RT.var("galvotor.pe-patching-service.routes", "wrap-puppetdb-error");
		const__31 = (AFn)RT.map(RT.keyword((String)null, "line"), 133, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__32 = (Var)RT.var("galvotor.pe-patching-service.routes", "conflict-response");
		// :arglists holds a list with one vector per parameter list. Here there is a single
		// one-element vector, so the Var is described as taking exactly one argument. A multi-line
		// :doc string keeps its embedded newlines and two-space indents as part of the value.
		const__37 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "patch-group-name")))), RT.keyword((String)null, "doc"), "409 response used whenever another operation is already in flight\n  against a patch group -- for the update/retry call sites, typically only\n  after pg/await-patch-group-claimable! has already waited out a bounded\n  backoff; handle-create-patch-group calls this directly, with no prior\n  wait, since a just-inserted patch group can't yet have an operation to\n  wait on.", RT.keyword((String)null, "line"), 183, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__38 = (Var)RT.var("galvotor.pe-patching-service.routes", "claim-and-queue-create-node-group-operation!");
		// Four positional symbols in one vector. Each symbol is interned unqualified, and a hyphen
		// or a trailing ! is kept in the name exactly as written.
		const__41 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "tx"), Symbol.intern((String)null, "patch-group-id"), Symbol.intern((String)null, "user-id"), Symbol.intern((String)null, "operation-result")))), RT.keyword((String)null, "doc"), "Attempts to claim patch-group-id for a new create-node-group operation\n  (see pg/claim-patch-group!), and if successful, creates it, associates it\n  with the patch group, and bumps it straight to \"queued\" -- all inside\n  the caller's transaction. Returns the new operation-id, or nil if another\n  operation is already in flight against the group.\n\n  A single, immediate check -- no retry here. Any waiting for a group's own\n  in-flight operation to clear must happen in the caller, BEFORE opening\n  the transaction that leads here (see pg/await-patch-group-claimable!\n  and handle-update-patch-group/handle-retry-patch-group) -- this function\n  runs under patch-group-id's row lock, and that lock is exactly what the\n  operation being waited on needs to write its own completion, so retrying\n  here would deadlock against it instead of ever observing it clear.\n\n  Shared by handle-create-patch-group and handle-update-patch-group, which\n  both need to dispatch an identical create-node-group operation once\n  they've reserved the patch group via the claim.", RT.keyword((String)null, "line"), 196, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__42 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-create-patch-group");
		// The first parameter is itself a map, built with RT.map inside the vector, with the keys
		// :keys and :as. Destructuring forms are stored as plain data, so tools display them as
		// written.
		const__45 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "report-activity!"), Symbol.intern((String)null, "is-permitted?"), Symbol.intern((String)null, "authenticated-http-client"), Symbol.intern((String)null, "classifier-url"), Symbol.intern((String)null, "puppetdb-url")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "options")), Symbol.intern((String)null, "request")))), RT.keyword((String)null, "line"), 224, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__46 = (Var)RT.var("galvotor.pe-patching-service.routes", "report-single-window-change!");
		// This parameter list has nine symbols, so it is built with RT.vector. Shorter lists use
		// Tuple.create, whose overloads stop at six elements; const__45 fits its six :keys names
		// exactly into one Tuple.
		const__49 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "report-activity-fn"), Symbol.intern((String)null, "report-activity!"), Symbol.intern((String)null, "user"), Symbol.intern((String)null, "patch-group-id"), Symbol.intern((String)null, "patch-group-name"), Symbol.intern((String)null, "id"), Symbol.intern((String)null, "name"), Symbol.intern((String)null, "window-type"), Symbol.intern((String)null, "action")))), RT.keyword((String)null, "doc"), "Reports a single window addition or removal to the activity service", RT.keyword((String)null, "line"), 283, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__50 = (Var)RT.var("galvotor.pe-patching-service.routes", "report-window-changes!");
		const__53 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String)null, "report-activity!"), Symbol.intern((String)null, "user"), Symbol.intern((String)null, "db"), Symbol.intern((String)null, "patch-group-id"), Symbol.intern((String)null, "patch-group-name"), Symbol.intern((String)null, "old-windows"), Symbol.intern((String)null, "new-windows"), Symbol.intern((String)null, "window-type")))), RT.keyword((String)null, "doc"), "Reports additions and removals of windows to/from a patch group", RT.keyword((String)null, "line"), 293, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__54 = (Var)RT.var("galvotor.pe-patching-service.routes", "report-patch-group-changes!");
		// The only parameter is a map whose :keys vector lists eight names, built with RT.vector
		// for the same size reason. The function is therefore described as taking one map
		// argument, not eight positional ones.
		const__57 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "report-activity!"), Symbol.intern((String)null, "user"), Symbol.intern((String)null, "db"), Symbol.intern((String)null, "patch-group-id"), Symbol.intern((String)null, "patch-group-name"), Symbol.intern((String)null, "parsed-body"), Symbol.intern((String)null, "old-values"), Symbol.intern((String)null, "new-values")))))), RT.keyword((String)null, "doc"), "Asynchronously logs all field-level changes for a patch group update to the activity service", RT.keyword((String)null, "line"), 315, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__58 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-update-patch-group");
		const__61 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "report-activity!"), Symbol.intern((String)null, "is-permitted?"), Symbol.intern((String)null, "authenticated-http-client"), Symbol.intern((String)null, "classifier-url"), Symbol.intern((String)null, "puppetdb-url")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "options")), Symbol.intern((String)null, "request")))), RT.keyword((String)null, "line"), 360, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__62 = (Var)RT.var("galvotor.pe-patching-service.routes", "retry-operation-plan");
		const__65 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "patch-group"), Symbol.intern((String)null, "failure-action")))), RT.keyword((String)null, "doc"), "Determines which operation type a retry should use, and which stage it\n  should resume from, based on the patch group's failure-action. Pure\n  computation -- has no opinion on whether the retry can actually proceed\n  (see pg/claim-patch-group! for that check).", RT.keyword((String)null, "line"), 545, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__66 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-retry-patch-group");
		const__69 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "is-permitted?"), Symbol.intern((String)null, "report-activity!")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "options")), Symbol.intern((String)null, "request")))), RT.keyword((String)null, "doc"), "Retries a failed patch group operation. Validates the patch group exists, is in 'failed'\n   state, and is retryable. Resets state to 'pending', creates a new operation from the\n   failed stage, and returns the operation ID.", RT.keyword((String)null, "line"), 577, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__70 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-delete-patch-group");
		const__73 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "is-permitted?"), Symbol.intern((String)null, "report-activity!"), Symbol.intern((String)null, "patch-job-scheduler"), Symbol.intern((String)null, "classifier-url"), Symbol.intern((String)null, "authenticated-http-client"))), Symbol.intern((String)null, "request")))), RT.keyword((String)null, "line"), 709, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__74 = (Var)RT.var("galvotor.pe-patching-service.routes", "calculate-job-timestamp");
		// Maps like this one, with no :doc key, still record :private, :arglists and position.
		const__77 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "schedule")))), RT.keyword((String)null, "line"), 751, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__78 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-missing-patch-group");
		const__81 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "group-id")))), RT.keyword((String)null, "line"), 764, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__82 = (Var)RT.var("galvotor.pe-patching-service.routes", "extract-job-data");
		const__85 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "parsed-body"), Symbol.intern((String)null, "db")))), RT.keyword((String)null, "line"), 772, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__86 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-create-patch-job");
		const__89 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "is-permitted?"), Symbol.intern((String)null, "report-activity!"), Symbol.intern((String)null, "patch-job-scheduler"))), Symbol.intern((String)null, "request")))), RT.keyword((String)null, "line"), 790, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__90 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-update-patch-job");
		const__93 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "is-permitted?"), Symbol.intern((String)null, "report-activity!"), Symbol.intern((String)null, "patch-job-scheduler"))), Symbol.intern((String)null, "request")))), RT.keyword((String)null, "line"), 820, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__94 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-delete-patch-job");
		const__97 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "is-permitted?"), Symbol.intern((String)null, "report-activity!"), Symbol.intern((String)null, "patch-job-scheduler"))), Symbol.intern((String)null, "request")))), RT.keyword((String)null, "line"), 851, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		// __init0 ends on a Var whose metadata map is built at the start of __init1. Both fields
		// must be set before load() reaches the step that pairs them, which running all three init
		// methods in order guarantees.
		const__98 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-set-patch-job-defaults");
	}

	/**
	 * Every method body counts against the JVM limit of 64 KB of bytecode per method. New
	 * constants should go into a method that still has room, keeping each Var field ahead of its
	 * metadata field.
	 */
	public static void __init1() {
		const__101 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "is-permitted?"), Symbol.intern((String)null, "report-activity!"))), Symbol.intern((String)null, "request")))), RT.keyword((String)null, "line"), 869, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__102 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-get-patch-job-defaults");
		const__105 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "is-permitted?"))), Symbol.intern((String)null, "request")))), RT.keyword((String)null, "line"), 883, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__106 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-validate-patch-group-name");
		// Unlike the handlers that take an options map first, this Var is described with three
		// positional parameters: db first and the permission function last. const__125 and
		// const__129 record the same shape.
		const__109 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "is-permitted-fn")))), RT.keyword((String)null, "line"), 891, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__110 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-create-subscription");
		const__113 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "report-activity!"), Symbol.intern((String)null, "encryption-key"))), Symbol.intern((String)null, "request")))), RT.keyword((String)null, "line"), 914, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__114 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-update-subscription");
		const__117 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "report-activity!"), Symbol.intern((String)null, "encryption-key"))), Symbol.intern((String)null, "request")))), RT.keyword((String)null, "line"), 925, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__118 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-delete-subscription");
		const__121 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "report-activity!"))), Symbol.intern((String)null, "request")))), RT.keyword((String)null, "line"), 936, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__122 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-validate-run-time");
		const__125 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "is-permitted-fn")))), RT.keyword((String)null, "line"), 946, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__126 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-resolve-job-run-times");
		const__129 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "is-permitted-fn")))), RT.keyword((String)null, "line"), 965, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__130 = (Var)RT.var("galvotor.pe-patching-service.routes", "compute-schedule-warnings");
		// Five positional parameters, still within Tuple.create's six-element limit. The trailing
		// two names end in a question mark and are kept as written in the symbols.
		const__133 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "maint-windows"), Symbol.intern((String)null, "blackout-windows"), Symbol.intern((String)null, "timestamps"), Symbol.intern((String)null, "ignore-maint?"), Symbol.intern((String)null, "ignore-blackout?")))), RT.keyword((String)null, "doc"), "Aggregates schedule warnings across one or more timestamps.\n  Returns a (possibly empty) vector of warning maps for use in the\n  check-job-schedule-warnings response. Each warning kind appears at most\n  once; :timestamps lists all affected instants.", RT.keyword((String)null, "line"), 1001, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__134 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-check-job-schedule-warnings");
		const__137 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "is-permitted?"))), Symbol.intern((String)null, "request")))), RT.keyword((String)null, "line"), 1025, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__138 = (Var)RT.var("galvotor.pe-patching-service.routes", "command-api-routes");
		const__141 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "report-activity!"), Symbol.intern((String)null, "is-permitted?")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "options"))))), RT.keyword((String)null, "line"), 1071, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__142 = (Var)RT.var("galvotor.pe-patching-service.routes", "last-step-index-handling");
		const__145 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "operation"), Symbol.intern((String)null, "last_step_index"), Symbol.intern((String)null, "operation-request-timeout"), Symbol.intern((String)null, "db")))), RT.keyword((String)null, "line"), 1118, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__146 = (Var)RT.var("galvotor.pe-patching-service.routes", "operation->response");
		const__149 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "operation")))), RT.keyword((String)null, "line"), 1137, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__150 = (Var)RT.var("galvotor.pe-patching-service.routes", "patch-group->response");
		const__153 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "patch-group")))), RT.keyword((String)null, "line"), 1147, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__154 = (Var)RT.var("galvotor.pe-patching-service.routes", "convertToLocalDate");
		// The parameter symbol gets its own metadata, a :tag whose value is the unqualified symbol
		// Date. withMeta returns a new symbol and leaves the interned one unchanged, so other uses
		// of that name do not carry the tag.
		const__157 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(((IObj)Symbol.intern((String)null, "d")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "tag"), Symbol.intern((String)null, "Date")))))), RT.keyword((String)null, "line"), 1155, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__158 = (Var)RT.var("galvotor.pe-patching-service.routes", "convertToInstant");
		const__161 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "t")))), RT.keyword((String)null, "line"), 1160, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__162 = (Var)RT.var("galvotor.pe-patching-service.routes", "build-schedule-section");
		const__165 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "output"), Symbol.intern((String)null, "patch-job")))), RT.keyword((String)null, "line"), 1168, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__166 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-get-operation");
		const__169 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "is-permitted?"), Symbol.intern((String)null, "operation-request-timeout"))), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "id"), Symbol.intern((String)null, "last_step_index")))), RT.keyword((String)null, "line"), 1204, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__170 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-list-operations");
		const__173 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "is-permitted?"))), Symbol.intern((String)null, "request")))), RT.keyword((String)null, "line"), 1220, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__174 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-get-patch-group");
		const__177 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "is-permitted?"))), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "id")))), RT.keyword((String)null, "line"), 1241, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__178 = (Var)RT.var("galvotor.pe-patching-service.routes", "nodes->sorted-paginated-nodes");
		// The second parameter is a map destructured for limit and offset, so callers pass the
		// node collection first and the paging map second. const__185 records the same paging map
		// after a total.
		const__181 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "nodes"), RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "limit"), Symbol.intern((String)null, "offset")))))), RT.keyword((String)null, "line"), 1253, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__182 = (Var)RT.var("galvotor.pe-patching-service.routes", "resolved-nodes-pagination");
		const__185 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "total"), RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "limit"), Symbol.intern((String)null, "offset")))))), RT.keyword((String)null, "line"), 1265, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__186 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-get-resolved-nodes");
		const__189 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "is-permitted?"), Symbol.intern((String)null, "report-activity!"), Symbol.intern((String)null, "authenticated-http-client"), Symbol.intern((String)null, "classifier-url"), Symbol.intern((String)null, "puppetdb-url"))), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "id")))), RT.keyword((String)null, "line"), 1276, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__190 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-list-patch-groups");
		const__193 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "is-permitted?"))), Symbol.intern((String)null, "request")))), RT.keyword((String)null, "line"), 1319, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__194 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-get-patch-job");
		const__197 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "is-permitted?"))), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "id")))), RT.keyword((String)null, "line"), 1341, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		// Like the end of __init0, this method ends on a Var whose metadata, const__201, is built
		// in __init2, so that pair is split across two methods.
		const__198 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-list-patch-jobs");
	}

	/**
	 * After this method returns, every field that load() reads is set. Adding a Var means
	 * declaring its Var and metadata fields, setting both in one of the init methods, and adding
	 * its setMeta and bindRoot pair to load() at the position matching its place in the namespace.
	 */
	public static void __init2() {
		const__201 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "is-permitted?"))), Symbol.intern((String)null, "request")))), RT.keyword((String)null, "line"), 1351, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__202 = (Var)RT.var("galvotor.pe-patching-service.routes", "handle-get-patch-summary");
		// Unlike its neighbours, this map has no :private key, so the Var is public. Its single
		// parameter list ends with node, after the options map and request.
		const__205 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "is-permitted?"))), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "node")))), RT.keyword((String)null, "doc"), "Get the patch summary for a node", RT.keyword((String)null, "line"), 1370, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__206 = (Var)RT.var("galvotor.pe-patching-service.routes", "operations-api-routes");
		// Each route-building Var from here through const__233 is described with one plain options
		// parameter. The api-routes Var at const__237 instead destructures its options map.
		const__209 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "options")))), RT.keyword((String)null, "line"), 1382, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__210 = (Var)RT.var("galvotor.pe-patching-service.routes", "maint-window-api-routes");
		const__213 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "options")))), RT.keyword((String)null, "line"), 1390, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__214 = (Var)RT.var("galvotor.pe-patching-service.routes", "blackout-window-api-routes");
		const__217 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "options")))), RT.keyword((String)null, "line"), 1398, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__218 = (Var)RT.var("galvotor.pe-patching-service.routes", "patch-group-api-routes");
		const__221 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "options")))), RT.keyword((String)null, "line"), 1406, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__222 = (Var)RT.var("galvotor.pe-patching-service.routes", "patch-job-api-routes");
		const__225 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "options")))), RT.keyword((String)null, "line"), 1418, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__226 = (Var)RT.var("galvotor.pe-patching-service.routes", "node-api-routes");
		const__229 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "options")))), RT.keyword((String)null, "line"), 1426, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__230 = (Var)RT.var("galvotor.pe-patching-service.routes", "patch-job-defaults-api-routes");
		const__233 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "options")))), RT.keyword((String)null, "line"), 1432, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
		const__234 = (Var)RT.var("galvotor.pe-patching-service.routes", "api-routes");
		const__237 = (AFn)RT.map(RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "api-prefix"), Symbol.intern((String)null, "get-entitlements")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "options"))))), RT.keyword((String)null, "line"), 1438, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/pe_patching_service/routes.clj");
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast to the type parameter is unchecked and erased, so nothing is checked at run
		// time, and the same throwable object, checked or not, is thrown unwrapped. The
		// RuntimeException return type is never produced; it only lets callers write throw
		// rethrow$(t).
		throw (T)thrown;
	}
}
