/*
 * Checks a sequence of job spec maps and stops at the first whose :interval-ms is not a positive
 * integer. That failure goes through log-and-throw+ with kind invalid-configuration and a message
 * naming the spec's :key and the bad value. A run with no failure returns nil.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Var;

/** Throws (invalid-configuration) unless every job spec's :interval-ms is a positive integer. */
public final class service$validate_job_intervals_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "integer?");
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.utils", "log-and-throw+");
    public static final Keyword const__2 = RT.keyword(null, "interval-ms");
    public static final Keyword const__3 = RT.keyword(null, "key");
    public static final Keyword const__4 = RT.keyword(null, "kind");
    public static final Keyword const__5 = RT.keyword("galvotor.pe-patching", "invalid-configuration");
    public static final Keyword const__6 = RT.keyword(null, "msg");

    public Object invoke(Object job_specs) {
        // A nil or empty job_specs gives a null seq, so the loop does nothing and nil is returned.
        for (ISeq s = RT.seq(job_specs); s != null; s = s.next()) {
            Object ms = RT.get(s.first(), const__2);
            // The integer? test comes first, so isPos only ever sees integers. For example, nil or
            // 1.5 fails at integer?, while 0 passes integer? and then fails isPos.
            if (!RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(ms)) || !Numbers.isPos(ms))
                ((IFn) const__1.getRawRoot()).invoke(RT.map(const__4, const__5, const__6,
                        "Interval of job " + RT.get(s.first(), const__3) + " must be a positive integer number of"
                                + " milliseconds, got: " + RT.printString(ms)));
        }
        // Reached only when no spec failed, because log-and-throw+ throws.
        return null;
    }
}
