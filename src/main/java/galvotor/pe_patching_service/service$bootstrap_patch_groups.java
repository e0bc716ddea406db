/*
 * Blocks the calling thread in two phases. First, a readiness loop probes the classifier's
 * /v1/groups and a PuppetDB query until both succeed. Then a second loop walks list-patch-groups;
 * for each group without a node_group_id, it stores a create-node-group operation with
 * create-operation! and passes the new operation's id to dispatch-operation. Each group is handled
 * on its own: a failure is logged and that group is skipped, so one bad group does not stop the
 * rest. The options map built between the two phases carries the db, the client and both URLs to
 * dispatch-operation.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Waits, checking every interval seconds at most iterations times, until the classifier and
 * PuppetDB answer, then dispatches the create-node-group operation of every patch group that has
 * no node group yet and reports it. Returns how many it dispatched; nil (with a warning) when the
 * peers never answered.
 */
public final class service$bootstrap_patch_groups extends AFunction {
    static final Logger log = LoggerFactory.getLogger("galvotor.pe-patching-service.service");
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.utils", "json-request");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.utils", "query-puppetdb");
    public static final Var const__2 = RT.var("galvotor.pe-patching-service.patch-groups", "list-patch-groups");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.operations-storage", "create-operation!");
    public static final Var const__4 = RT.var("galvotor.pe-patching-service.operations", "dispatch-operation");
    public static final Var const__5 = RT.var("galvotor.pe-patching-service.utils", "patching-service-user");
    public static final Keyword const__6 = RT.keyword(null, "id");
    public static final Keyword const__7 = RT.keyword(null, "name");
    public static final Keyword const__8 = RT.keyword(null, "node_group_id");
    public static final Keyword const__9 = RT.keyword(null, "login");
    public static final Keyword const__10 = RT.keyword(null, "type");
    public static final Keyword const__11 = RT.keyword(null, "action");
    public static final Keyword const__12 = RT.keyword("galvotor.pe-patching", "classifier-error");

    public Object invoke(Object http_client, Object db, Object classifier_url, Object puppetdb_url,
            Object report_activity_fn, Object interval, Object iterations) {
        // i counts the checks made. With iterations 3 and interval 5, the probes run at about 0, 5
        // and 10 seconds, and the third failure gives up without sleeping again. With iterations 0
        // or 1, the first failure gives up.
        for (long i = 1; ; i++) {
            try {
                ((IFn) const__0.getRawRoot()).invoke(http_client, RT.keyword(null, "get"),
                        classifier_url + "/v1/groups", null, const__12);
                ((IFn) const__1.getRawRoot()).invoke(http_client, puppetdb_url,
                        PersistentVector.create("=", "certname", ""));
                // Reached only when both probes returned; their results are discarded, and the
                // loop ends without a further sleep.
                break;
            } catch (Exception e) {
                // The exception from the last failed probe is logged as the reason for giving up.
                if (i >= RT.longCast(iterations)) {
                    log.warn("The classifier or PuppetDB did not answer after {} checks; patch groups not bootstrapped: {}",
                            iterations, e.toString());
                    return null;
                }
                log.info("Waiting for the classifier and PuppetDB: {}", e.toString());
            }
            try {
                // interval is in seconds, so it is converted to milliseconds.
                Thread.sleep(RT.longCast(interval) * 1000);
            } catch (InterruptedException e) {
                // An interrupt ends the bootstrap without dispatching anything, and the flag is
                // restored for the caller.
                Thread.currentThread().interrupt();
                return null;
            }
        }
        // The service user's :login becomes the operation's user_id, and the same user map is
        // passed with each activity report.
        Object user = const__5.getRawRoot();
        Object options = RT.map(RT.keyword(null, "db"), db, RT.keyword(null, "authenticated-http-client"), http_client,
                RT.keyword(null, "classifier-url"), classifier_url, RT.keyword(null, "puppetdb-url"), puppetdb_url);
        long n = 0;
        for (ISeq s = RT.seq(((IFn) const__2.getRawRoot()).invoke(db)); s != null; s = s.next()) {
            Object g = s.first();
            // Groups that already have a node group are skipped, so running this again does not
            // dispatch for them a second time.
            if (RT.get(g, const__8) != null)
                continue;
            try { // the group may be deleted meanwhile
                Object op = ((IFn) const__3.getRawRoot()).invoke(db, RT.map(RT.keyword(null, "patch_group_id"),
                        RT.get(g, const__6), const__10, "create-node-group", RT.keyword(null, "from_stage"),
                        "create-node-group", RT.keyword(null, "user_id"), RT.get(user, const__9)));
                ((IFn) const__4.getRawRoot()).invoke(options, RT.get(op, const__6));
            } catch (Exception e) {
                log.warn("Patch group {} not bootstrapped: {}", RT.get(g, const__7), e.toString());
                // A failed group gets no activity report and is not counted.
                continue;
            }
            // report_activity_fn is optional; when it is nil, groups are still dispatched and
            // counted.
            if (report_activity_fn != null)
                ((IFn) report_activity_fn).invoke(user, RT.map(const__10, "patch-group", const__6,
                        String.valueOf(RT.get(g, const__6)), const__7, RT.get(g, const__7), const__11,
                        "create-node-group"));
            n++;
        }
        log.info("Bootstrapped the node groups of {} patch groups", n);
        // The count is a long, covering only groups whose create and dispatch both returned
        // without throwing.
        return n;
    }
}
