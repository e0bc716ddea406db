/*
 * Builds the not-found map, with kind :galvotor.pe-patching/not-found and a message such as "Patch
 * group abc not found", and passes it to log-and-throw+; the shared patch-job command calls this
 * when its patch_group_id matches no group.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Throws not-found for a patch group that does not exist. */
public final class routes$handle_missing_patch_group extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.utils", "log-and-throw+");

    public Object invoke(Object group_id) {
        return ((IFn) const__0.getRawRoot()).invoke(RT.map(RT.keyword(null, "kind"),
                RT.keyword("galvotor.pe-patching", "not-found"), RT.keyword(null, "msg"),
                "Patch group " + group_id + " not found"));
    }
}
