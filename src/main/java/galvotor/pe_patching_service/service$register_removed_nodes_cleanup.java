/*
 * Registers a :removed-nodes-cleanup handler and returns its job spec keyed the same way. Unlike
 * the database-based siblings, the handler receives the whole options map rather than a db, and
 * its data argument is ignored.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Date;

/** Registers the :removed-nodes-cleanup handler (drops nodes PuppetDB no longer has) and returns its job spec. */
public final class service$register_removed_nodes_cleanup extends AFunction {
    public static final Var const__0 = RT.var("galvotor.trapperkeeper.services.clustered-scheduler", "register-handler!");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.service", "default-infra-timer-stagger-ms");
    public static final Keyword const__2 = RT.keyword(null, "removed-nodes-cleanup");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.timers", "remove-deleted-nodes!");
    public static final Keyword const__4 = RT.keyword(null, "remove-nodes-purge-interval-ms");
    public static final Var const__5 = RT.var("galvotor.pe-patching-service.service", "default-remove-nodes-purge-interval-ms");

    public Object invoke(Object clustered_scheduler, Object options, Object config) {
        ((IFn) const__0.getRawRoot()).invoke(clustered_scheduler, const__2, new AFunction() {
            public Object invoke(Object data) {
                // options is captured at registration, so the handler sees the entries present
                // when start called this function.
                return ((IFn) const__3.getRawRoot()).invoke(options);
            }
        });
        // The interval comes from remove-nodes-purge-interval-ms or its default var, unconverted.
        // start-at is five stagger periods ahead, so 150 s for a 30000 ms stagger.
        return RT.map(RT.keyword(null, "key"), const__2, RT.keyword(null, "handler"), const__2,
                RT.keyword(null, "interval-ms"), RT.get(config, const__4, const__5.getRawRoot()), RT.keyword(null, "start-at"),
                new Date(System.currentTimeMillis() + 5 * RT.longCast(const__1.getRawRoot())));
    }
}
