/*
 * Registers a handler under :node-group-enforcement that ignores its data argument and calls
 * enforce-node-groups! with the whole config. It then returns a job spec map whose :key and
 * :handler are that same keyword.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Date;

/** Registers the :node-group-enforcement handler (corrects each patch group's classifier group) and returns its job spec. */
public final class service$register_node_group_enforcement extends AFunction {
    public static final Var const__0 = RT.var("galvotor.trapperkeeper.services.clustered-scheduler", "register-handler!");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.service", "default-infra-timer-stagger-ms");
    public static final Keyword const__2 = RT.keyword(null, "node-group-enforcement");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.timers", "enforce-node-groups!");
    public static final Var const__4 = RT.var("galvotor.kitchensink.time", "sec->ms");
    public static final Keyword const__5 = RT.keyword(null, "node-group-enforcement-interval-seconds");
    public static final Var const__6 = RT.var("galvotor.pe-patching-service.service", "default-node-group-enforcement-interval-seconds");

    public Object invoke(Object clustered_scheduler, Object config) {
        ((IFn) const__0.getRawRoot()).invoke(clustered_scheduler, const__2, new AFunction() {
            public Object invoke(Object data) {
                return ((IFn) const__3.getRawRoot()).invoke(config);
            }
        });
        // The interval is configured in seconds and converted with sec->ms, unlike the sibling
        // registrations that read milliseconds. start-at is now plus twice the stagger, so a 30000
        // ms stagger puts the first run 60 s out; each registration uses a different multiple.
        return RT.map(RT.keyword(null, "key"), const__2, RT.keyword(null, "handler"), const__2,
                RT.keyword(null, "interval-ms"), ((IFn) const__4.getRawRoot()).invoke(RT.get(config, const__5, const__6.getRawRoot())), RT.keyword(null, "start-at"),
                new Date(System.currentTimeMillis() + 2 * RT.longCast(const__1.getRawRoot())));
    }
}
