/*
 * Sets up the namespace galvotor.pe-patching-service.utils when this class is first initialized.
 * __init0 and __init1 fill the constant fields with vars, keywords and metadata maps, and the
 * static block binds the namespace and class loader around load(). load() switches into the
 * namespace and then defines its vars one after another, with setup functions invoked at fixed
 * points between them. Most vars receive a function object. json-content-type-header,
 * patching-service-user and filename-timestamp-formatter receive plain values computed once at
 * load time. The order matters: patching-service-user calls str->uuid through its var, so that var
 * needs a root by then.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.concurrent.Callable;

public class utils__init {
    /**
     * The var for clojure.core/in-ns, invoked first in load() to make this namespace current.
     */
    public static Var const__0;
    /**
     * Symbol for this namespace, passed to in-ns and compared against const__2 to decide whether
     * the transaction runs.
     */
    public static AFn const__1;
    public static AFn const__2;
    /**
     * From here on, each Var field is paired with the AFn field after it, which holds the metadata
     * map load() attaches to that var.
     */
    public static Var const__3;
    public static AFn const__9;
    public static Var const__10;
    public static AFn const__15;
    public static Var const__16;
    public static AFn const__19;
    public static Var const__20;
    public static AFn const__23;
    public static Var const__24;
    public static AFn const__27;
    public static Var const__28;
    public static AFn const__31;
    public static Var const__32;
    public static AFn const__35;
    public static Var const__36;
    public static AFn const__38;
    /**
     * The two keywords const__39 and const__41 are the keys of the patching-service-user map.
     */
    public static Keyword const__39;
    /**
     * The str->uuid var, whose root is invoked at load time to turn the UUID literal into a value.
     */
    public static Var const__40;
    public static Keyword const__41;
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
    /**
     * Paired with const__94; this metadata has no arglists because that var's root is a formatter
     * value, not a function.
     */
    public static AFn const__96;
    public static Var const__97;
    public static AFn const__100;
    public static Var const__101;
    public static AFn const__104;

    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) (new utils$loading__6814__auto____28653())).invoke();
            // The two symbols always differ here, so the transaction always runs.
            if (!((Symbol) const__1).equals(const__2)) {
                LockingTransaction.runInTransaction((Callable) new utils$fn__28655());
            }
            {
                // The root is the string itself rather than a function, so users read the var's
                // value instead of invoking it.
                Var v = const__3;
                v.setMeta((IPersistentMap) const__9);
                v.bindRoot("application/json; charset=utf-8");
            }
            {
                // From here on, each var gets its metadata before its root, so the arglists and
                // doc are already present once the function becomes callable.
                Var v = const__10;
                v.setMeta((IPersistentMap) const__15);
                v.bindRoot(new utils$safe_slurp_input_stream());
            }
            {
                // Its metadata lists three arities: body alone, body with key-fn, and body with
                // key-fn and array-coerce-fn.
                Var v = const__16;
                v.setMeta((IPersistentMap) const__19);
                v.bindRoot(new utils$safe_parse_input_stream());
            }
            {
                // Takes a single val argument, per its arglists.
                Var v = const__20;
                v.setMeta((IPersistentMap) const__23);
                v.bindRoot(new utils$safe_parse_int());
            }
            {
                // Takes a status and a processor-fn, per its arglists.
                Var v = const__24;
                v.setMeta((IPersistentMap) const__27);
                v.bindRoot(new utils$json_response_streamed());
            }
            {
                Var v = const__28;
                v.setMeta((IPersistentMap) const__31);
                v.bindRoot(new utils$valid_status_QMARK_());
            }
            ((IFn) (new utils$fn__28676())).invoke();
            {
                // Takes one str-uuid argument, per its arglists.
                Var v = const__32;
                v.setMeta((IPersistentMap) const__35);
                v.bindRoot(new utils$safe_str__GT_uuid());
            }
            {
                // The root is a map built once at load time, so every reader shares the same UUID
                // value and login string.
                Var v = const__36;
                v.setMeta((IPersistentMap) const__38);
                // The :id and :login keys are distinct, which mapUniqueKeys relies on. If
                // str->uuid has no root yet, this invoke throws and aborts the whole load.
                v.bindRoot(RT.mapUniqueKeys(const__39, ((IFn) const__40.getRawRoot()).invoke("7f930a56-1ed5-4c2e-8e29-abd101464c18"), const__41, "patch_service_user"));
            }
            {
                // Takes one map argument m, per its arglists.
                Var v = const__42;
                v.setMeta((IPersistentMap) const__45);
                v.bindRoot(new utils$remove_nil_fields());
            }
            {
                // Takes http-client, rbac-url and description; revoke-service-token below takes
                // the same first two arguments plus a token.
                Var v = const__46;
                v.setMeta((IPersistentMap) const__49);
                v.bindRoot(new utils$create_service_token());
            }
            {
                Var v = const__50;
                v.setMeta((IPersistentMap) const__53);
                v.bindRoot(new utils$revoke_service_token());
            }
            ((IFn) (new utils$fn__28710())).invoke();
            ((IFn) (new utils$fn__28733())).invoke();
            {
                // Both time helpers take no arguments. Callers that go through the var pick up any
                // replacement root, which is how a substitute value can be supplied.
                Var v = const__54;
                v.setMeta((IPersistentMap) const__57);
                v.bindRoot(new utils$get_time_now());
            }
            {
                Var v = const__58;
                v.setMeta((IPersistentMap) const__61);
                v.bindRoot(new utils$get_date_now());
            }
            {
                // Takes a single pgarray argument, per its arglists.
                Var v = const__62;
                v.setMeta((IPersistentMap) const__65);
                v.bindRoot(new utils$pgarray__GT_collection());
            }
            {
                // Takes http-client, classifier-url and a rule, per its arglists.
                Var v = const__66;
                v.setMeta((IPersistentMap) const__69);
                v.bindRoot(new utils$translate_rule());
            }
            {
                // Takes a single node-list argument, per its arglists.
                Var v = const__70;
                v.setMeta((IPersistentMap) const__73);
                v.bindRoot(new utils$node_list__GT_rule());
            }
            {
                // Takes a single date-string argument, per its arglists.
                Var v = const__74;
                v.setMeta((IPersistentMap) const__77);
                v.bindRoot(new utils$date_str__GT_Instant());
            }
            {
                // Takes a single json-str argument, per its arglists.
                Var v = const__78;
                v.setMeta((IPersistentMap) const__81);
                v.bindRoot(new utils$count_json_array());
            }
            {
                // Its arglists tag the input argument as String in the symbol's metadata.
                Var v = const__82;
                v.setMeta((IPersistentMap) const__85);
                v.bindRoot(new utils$sha256_hash());
            }
            {
                // Takes a single val argument, per its arglists.
                Var v = const__86;
                v.setMeta((IPersistentMap) const__89);
                v.bindRoot(new utils$safe_parse_boolean());
            }
            {
                // Takes a single value argument, per its arglists.
                Var v = const__90;
                v.setMeta((IPersistentMap) const__93);
                v.bindRoot(new utils$format_value_for_activity());
            }
            {
                // The pattern yields a 14-digit string: four-digit year, then two-digit month,
                // day, 24-hour hour, minute and second. DateTimeFormatter is immutable, so this
                // one instance can serve every caller.
                Var v = const__94;
                v.setMeta((IPersistentMap) const__96);
                v.bindRoot(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
            }
            {
                // Takes one data argument, per its arglists.
                Var v = const__97;
                v.setMeta((IPersistentMap) const__100);
                v.bindRoot(new utils$list__GT_vec());
            }
            {
                // Two arities per its metadata: error-map alone, or a level followed by error-map.
                Var v = const__101;
                v.setMeta((IPersistentMap) const__104);
                v.bindRoot(new utils$log_and_throw_PLUS_());
            }
        } catch (Throwable t) {
            // rethrow always throws, so this throw is never reached; checked throwables pass
            // through undeclared.
            throw rethrow(t);
        }
    }

    static {
        // Both init methods must run before load(), because load() reads constants set in each of
        // them, for example const__104 from __init1.
        __init0();
        __init1();
        // The class is looked up by its underscored Java name, while the namespace symbols use
        // hyphens; the loader of that class is pushed with the namespace as thread bindings for
        // load().
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.pe_patching_service.utils__init").getClassLoader());
        try {
            load();
        } finally {
            // Popping in finally removes the pushed bindings even when load() throws.
            Var.popThreadBindings();
        }
    }

    /**
     * RT.var finds or creates each var by namespace and name, so every var exists, still without a
     * root, before load() binds it.
     */
    public static void __init0() {
        const__0 = (Var) (RT.var("clojure.core", "in-ns"));
        const__1 = (AFn) (Symbol.intern(null, "galvotor.pe-patching-service.utils"));
        const__2 = (AFn) (Symbol.intern(null, "clojure.core"));
        const__3 = (Var) (RT.var("galvotor.pe-patching-service.utils", "json-content-type-header"));
        // Metadata maps with only line, column and file belong to vars whose roots are values
        // rather than functions.
        const__9 = (AFn) (RT.map(RT.keyword((String) null, "line"), 20, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__10 = (Var) (RT.var("galvotor.pe-patching-service.utils", "safe-slurp-input-stream"));
        const__15 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "body"))})), RT.keyword((String) null, "doc"), "Convert the body, assuming it is a stream into a string, if the body is present", RT.keyword((String) null, "line"), 22, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__16 = (Var) (RT.var("galvotor.pe-patching-service.utils", "safe-parse-input-stream"));
        const__19 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "body")), Tuple.create(Symbol.intern(null, "body"), Symbol.intern(null, "key-fn")), Tuple.create(Symbol.intern(null, "body"), Symbol.intern(null, "key-fn"), Symbol.intern(null, "array-coerce-fn"))})), RT.keyword((String) null, "doc"), "Given a body stream from an HTTP response, attempt to parse it as JSON.\n  Logs a message and returns nil if the body could not be parsed.", RT.keyword((String) null, "line"), 28, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__20 = (Var) (RT.var("galvotor.pe-patching-service.utils", "safe-parse-int"));
        const__23 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "val"))})), RT.keyword((String) null, "line"), 46, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__24 = (Var) (RT.var("galvotor.pe-patching-service.utils", "json-response-streamed"));
        const__27 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "status"), Symbol.intern(null, "processor-fn"))})), RT.keyword((String) null, "line"), 53, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__28 = (Var) (RT.var("galvotor.pe-patching-service.utils", "valid-status?"));
        const__31 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "status"))})), RT.keyword((String) null, "doc"), "given an http status code, is it in the range of 200 to 299?", RT.keyword((String) null, "line"), 66, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__32 = (Var) (RT.var("galvotor.pe-patching-service.utils", "safe-str->uuid"));
        const__35 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "str-uuid"))})), RT.keyword((String) null, "line"), 82, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__36 = (Var) (RT.var("galvotor.pe-patching-service.utils", "patching-service-user"));
        const__38 = (AFn) (RT.map(RT.keyword((String) null, "line"), 88, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        // Keywords are interned, so these are the same :id and :login instances used anywhere
        // else.
        const__39 = (Keyword) (RT.keyword((String) null, "id"));
        const__40 = (Var) (RT.var("galvotor.pe-patching-service.utils", "str->uuid"));
        const__41 = (Keyword) (RT.keyword((String) null, "login"));
        const__42 = (Var) (RT.var("galvotor.pe-patching-service.utils", "remove-nil-fields"));
        const__45 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "m"))})), RT.keyword((String) null, "line"), 91, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__46 = (Var) (RT.var("galvotor.pe-patching-service.utils", "create-service-token"));
        const__49 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "http-client"), Symbol.intern(null, "rbac-url"), Symbol.intern(null, "description"))})), RT.keyword((String) null, "line"), 95, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__50 = (Var) (RT.var("galvotor.pe-patching-service.utils", "revoke-service-token"));
        const__53 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "http-client"), Symbol.intern(null, "rbac-url"), Symbol.intern(null, "token"))})), RT.keyword((String) null, "line"), 121, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__54 = (Var) (RT.var("galvotor.pe-patching-service.utils", "get-time-now"));
        const__57 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword((String) null, "doc"), "For mocking now time in testing", RT.keyword((String) null, "line"), 150, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__58 = (Var) (RT.var("galvotor.pe-patching-service.utils", "get-date-now"));
        const__61 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword((String) null, "doc"), "For mocking current date in testing", RT.keyword((String) null, "line"), 155, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__62 = (Var) (RT.var("galvotor.pe-patching-service.utils", "pgarray->collection"));
        const__65 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pgarray"))})), RT.keyword((String) null, "line"), 160, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__66 = (Var) (RT.var("galvotor.pe-patching-service.utils", "translate-rule"));
        const__69 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "http-client"), Symbol.intern(null, "classifier-url"), Symbol.intern(null, "rule"))})), RT.keyword((String) null, "line"), 172, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__70 = (Var) (RT.var("galvotor.pe-patching-service.utils", "node-list->rule"));
        const__73 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "node-list"))})), RT.keyword((String) null, "doc"), "Turn the node-list from the database into a valid node :rule for the Classifier.", RT.keyword((String) null, "line"), 184, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__74 = (Var) (RT.var("galvotor.pe-patching-service.utils", "date-str->Instant"));
        const__77 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "date-string"))})), RT.keyword((String) null, "line"), 192, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__78 = (Var) (RT.var("galvotor.pe-patching-service.utils", "count-json-array"));
        const__81 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "json-str"))})), RT.keyword((String) null, "line"), 204, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__82 = (Var) (RT.var("galvotor.pe-patching-service.utils", "sha256-hash"));
        // The String tag sits in the metadata of the argument symbol itself, not in the var's
        // top-level map.
        const__85 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj) Symbol.intern(null, "input")).withMeta((IPersistentMap) RT.map(RT.keyword((String) null, "tag"), Symbol.intern(null, "String"))))})), RT.keyword((String) null, "doc"), "Returns SHA-256 hex string of input text.", RT.keyword((String) null, "line"), 213, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__86 = (Var) (RT.var("galvotor.pe-patching-service.utils", "safe-parse-boolean"));
        const__89 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "val"))})), RT.keyword((String) null, "line"), 220, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__90 = (Var) (RT.var("galvotor.pe-patching-service.utils", "format-value-for-activity"));
        const__93 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "value"))})), RT.keyword((String) null, "doc"), "Formats values for activity logging display.\n   Collections are encoded as JSON to show actual content rather than just a count.", RT.keyword((String) null, "line"), 230, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__94 = (Var) (RT.var("galvotor.pe-patching-service.utils", "filename-timestamp-formatter"));
        const__96 = (AFn) (RT.map(RT.keyword((String) null, "line"), 244, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__97 = (Var) (RT.var("galvotor.pe-patching-service.utils", "list->vec"));
    }

    /**
     * Sets the last three constants, which load() needs for the list->vec and log-and-throw+ vars.
     */
    public static void __init1() {
        const__100 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "data"))})), RT.keyword((String) null, "doc"), "Recursively convert parsed JSON data to Clojure data with vectors instead of lists.", RT.keyword((String) null, "line"), 246, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
        const__101 = (Var) (RT.var("galvotor.pe-patching-service.utils", "log-and-throw+"));
        // The arglists hold two tuples, one for each arity of log-and-throw+.
        const__104 = (AFn) (RT.map(RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "error-map")), Tuple.create(Symbol.intern(null, "level"), Symbol.intern(null, "error-map"))})), RT.keyword((String) null, "doc"), "Takes a throw+ error map. Logs the :msg provided in the map\n  and then throw+s the map.", RT.keyword((String) null, "line"), 255, RT.keyword((String) null, "column"), 1, RT.keyword((String) null, "file"), "galvotor/pe_patching_service/utils.clj"));
    }

    /**
     * The unchecked cast to T is erased, so the same throwable object is thrown, whatever its
     * type.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T{
        throw (T) throwable;
    }
}
