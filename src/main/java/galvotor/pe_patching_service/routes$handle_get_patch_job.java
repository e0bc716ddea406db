/*
 * Handles get-patch-job: view permission, the path id parsed to a UUID, the job fetched by that
 * UUID, and build-schedule-section of the job answered with 200.
 */
package galvotor.pe_patching_service;

import clojure.lang.*;

/** Answers the patch job id with its schedule section, or not-found. */
public final class routes$handle_get_patch_job extends AFunction {
    public static final String NS = "galvotor.pe-patching-service.routes";
    public static final Var const__0 = RT.var(NS, "check-view-permission!");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.utils", "safe-str->uuid");
    public static final Var const__2 = RT.var("galvotor.pe-patching-service.patch-jobs", "get-patch-job-by-id");
    public static final Var const__3 = RT.var(NS, "build-schedule-section");
    public static final Var const__4 = RT.var(NS, "json-response");

    public Object invoke(Object options, Object request, Object id) {
        ((IFn) const__0.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "is-permitted?")), request);
        Object uuid = ((IFn) const__1.getRawRoot()).invoke(id);
        // A malformed id never reaches the db; it yields null just as an unknown id does.
        Object job = uuid == null ? null
                : ((IFn) const__2.getRawRoot()).invoke(RT.get(options, RT.keyword(null, "db")), uuid);
        if (job == null) routes$fn__34531.fail("not-found", "Patch job " + id + " not found");
        // build-schedule-section receives the job as both of its arguments, as in the patch-job
        // list handler.
        return ((IFn) const__4.getRawRoot()).invoke(200, ((IFn) const__3.getRawRoot()).invoke(job, job));
    }
}
