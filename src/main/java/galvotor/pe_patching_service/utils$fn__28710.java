/*
 * Installs json-request, the HTTP helper that the other utils call. It builds a request from a
 * method keyword and a URL, sends the body as JSON, and turns the reply into parsed data or a
 * thrown error. The whole response is read inside the client's handler, and valid-status? judges
 * the status code to decide whether the body is returned or reported. Each failure path goes
 * through fail, so no failure returns normally.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.io.entity.EntityUtils;
import org.apache.hc.core5.http.io.entity.StringEntity;
import org.apache.hc.core5.http.io.support.ClassicRequestBuilder;

/**
 * Defines json-request: sends body as JSON with the http client and returns the parsed answer
 * (keyword keys, nil when empty); throws error-kind when valid-status? says no or the call fails.
 */
public final class utils$fn__28710 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.utils", "json-request");
    public static final Var const__1 = RT.var("clojure.data.json", "write-str");
    public static final Var const__2 = RT.var("clojure.data.json", "read-str");
    public static final Var const__3 = RT.var("galvotor.pe-patching-service.utils", "valid-status?");
    public static final Var const__4 = RT.var("galvotor.pe-patching-service.utils", "log-and-throw+");
    public static final Var const__5 = RT.var("clojure.core", "keyword");
    public static final Keyword const__6 = RT.keyword(null, "key-fn");
    public static final Keyword const__7 = RT.keyword(null, "kind");
    public static final Keyword const__8 = RT.keyword(null, "msg");
    public static final Keyword const__9 = RT.keyword(null, "status");
    public static final Keyword const__10 = RT.keyword(null, "body");

    public static final class json_request extends RestFn {
        /**
         * There are five fixed arguments. Any further ones arrive as a seq in rest, of which only
         * the first, a headers map, is read.
         */
        public int getRequiredArity() {
            return 5;
        }

        /**
         * Hands {:kind :msg :status :body} to log-and-throw+, which logs :msg and throws, so a
         * call to fail never returns.
         */
        Object fail(Object kind, String msg, Object status, Object body) {
            return ((IFn) const__4.getRawRoot()).invoke(
                    RT.mapUniqueKeys(const__7, kind, const__8, msg, const__9, status, const__10, body));
        }

        public Object doInvoke(Object http_client, Object method, Object url, Object body, Object error_kind,
                               Object rest) {
            // The keyword's name in upper case gives the HTTP method; for example, :post becomes
            // "POST".
            String m = ((Keyword) method).getName().toUpperCase();
            ClassicRequestBuilder rb = ClassicRequestBuilder.create(m).setUri((String) url)
                    .addHeader("Accept", "application/json");
            // A nil body sends the request with no entity.
            if (body != null) {
                rb.setEntity(new StringEntity((String) ((IFn) const__1.getRawRoot()).invoke(body),
                        ContentType.APPLICATION_JSON));
            }
            Object headers = RT.first(rest);
            if (headers != null) {
                // Each extra header is added with String.valueOf on its key and value. addHeader
                // appends, so a given Accept entry adds to the existing one rather than replacing
                // it.
                for (Object e : (Iterable<?>) headers) {
                    rb.addHeader(String.valueOf(((Map.Entry<?, ?>) e).getKey()), String.valueOf(((Map.Entry<?, ?>) e).getValue()));
                }
            }
            Object[] res;
            try {
                // The handler reads the status code and the whole entity as UTF-8 text before
                // execute returns, so nothing uses the response after the client has closed it. A
                // missing entity becomes "".
                res = ((CloseableHttpClient) http_client).execute(rb.build(), r -> new Object[]{
                        r.getCode(), r.getEntity() == null ? "" : EntityUtils.toString(r.getEntity(), StandardCharsets.UTF_8)});
            } catch (IOException e) {
                // Transport failures throw with a null status and a null body.
                return fail(error_kind, m + " " + url + " failed: " + e, null, null);
            }
            String text = (String) res[1];
            Object parsed = null;
            // The status is judged before parsing, because the outcome of a parse failure depends
            // on it.
            boolean ok = RT.booleanCast(((IFn) const__3.getRawRoot()).invoke(res[0]));
            // A blank body leaves parsed nil, so an accepted empty reply returns nil.
            if (!text.isBlank()) {
                try {
                    parsed = ((IFn) const__2.getRawRoot()).invoke(text, const__6, const__5.getRawRoot());
                } catch (Exception e) {
                    // Bad JSON throws here only when the status was accepted. On a rejected status
                    // the parse error is ignored and parsed stays nil for the report below.
                    if (ok) return fail(error_kind, m + " " + url + " returned invalid JSON", res[0], null);
                }
            }
            // Example: a 404 with body {"error":"x"} throws with :status 404 and :body {:error
            // "x"}.
            if (!ok) return fail(error_kind, m + " " + url + " returned status " + res[0], res[0], parsed);
            return parsed;
        }
    }

    /**
     * Sets the arglists to ([http-client method url body error-kind & [headers]]) and then binds
     * the var root.
     */
    public Object invoke() {
        const__0.setMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(java.util.List.of(
                RT.vector(Symbol.intern("http-client"), Symbol.intern("method"), Symbol.intern("url"),
                        Symbol.intern("body"), Symbol.intern("error-kind"), Symbol.intern("&"),
                        RT.vector(Symbol.intern("headers")))))));
        const__0.bindRoot(new json_request());
        return const__0;
    }
}
