/*
 * Posts a classifier rule as the request body to the classifier's rules translate endpoint through
 * json-request, which tags failures with a classifier-error keyword, and returns only the query
 * field of the response.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** Translates a classifier rule into a PuppetDB query through the classifier. */
public final class utils$translate_rule extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.utils", "json-request");
    public static final Keyword const__1 = RT.keyword(null, "post");
    public static final Keyword const__2 = RT.keyword("galvotor.pe-patching", "classifier-error");
    public static final Keyword const__3 = RT.keyword(null, "query");

    public Object invoke(Object http_client, Object classifier_url, Object rule) {
        // If json-request returns nil or the response has no query key, RT.get yields nil.
        return RT.get(((IFn) const__0.getRawRoot()).invoke(http_client, const__1,
                classifier_url + "/v1/rules/translate", rule, const__2), const__3);
    }
}
