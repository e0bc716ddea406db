/*
 * Requires patching:edit, parses the body against PatchJobDefaultsRequest and stores it with the
 * options' db. It then reports an "update" of type "patch-job-defaults" for the request subject
 * and answers 200.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Stores the patch-job defaults the body gives, reports the activity and answers them. */
public final class routes$handle_set_patch_job_defaults extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes";
    public static final Var const__0 = RT.var(NS, "check-permission!");
    public static final Var const__1 = RT.var(NS, "parse-body");
    public static final Var const__2 = RT.var(NS, "PatchJobDefaultsRequest");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.patch-jobs", "set-patch-job-defaults!");
    public static final Var const__4 = RT.var(NS, "json-response");

    public Object invoke(Object options, Object request) {
        ((IFn) const__0.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "is-permitted?")), request,
                "patching:edit");
        Object body = ((IFn) const__1.getRawRoot()).invoke(request, const__2.getRawRoot());
        // The answer is what set-patch-job-defaults! returns, not the parsed body.
        // report-activity! is invoked straight from options with no nil check, so options must
        // carry it.
        Object defaults = ((IFn) const__3.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "db")), body);
        ((IFn) RT.get(options, RT.keyword(null, "report-activity!"))).invoke(RT.get(request, RT.keyword(null, "subject")),
                RT.map(RT.keyword(null, "type"), "patch-job-defaults", RT.keyword(null, "action"), "update"));
        return ((IFn) const__4.getRawRoot()).invoke(200, defaults);
    }
}
