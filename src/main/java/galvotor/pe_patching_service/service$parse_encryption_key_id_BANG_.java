/*
 * Reads :id from the encryption key map and returns it as a java.util.UUID. A non-string id
 * (ClassCastException), a missing id (NullPointerException from fromString) and a badly formed
 * string (IllegalArgumentException) all go to log-and-throw+. It is called with kind
 * invalid-configuration and a message naming the keypath and the printed id, and its result is
 * returned.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.UUID;

/** Parses the key map's :id as a UUID; a bad or missing id throws naming the keypath and value. */
public final class service$parse_encryption_key_id_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.utils", "log-and-throw+");
    public static final Keyword const__1 = RT.keyword(null, "id");
    public static final Keyword const__2 = RT.keyword(null, "kind");
    public static final Keyword const__3 = RT.keyword("galvotor.pe-patching", "invalid-configuration");
    public static final Keyword const__4 = RT.keyword(null, "msg");

    public Object invoke(Object encryption_key, Object keypath) {
        Object id = RT.get(encryption_key, const__1);
        try {
            return UUID.fromString((String) id);
        } catch (IllegalArgumentException | NullPointerException | ClassCastException e) {
            // Example: key {:id 42} fails the String cast and gives "Encryption key in [:keys] has
            // an invalid id: 42" for keypath [:keys]. A string id is printed with quotes.
            return ((IFn) const__0.getRawRoot()).invoke(RT.map(const__2, const__3, const__4,
                    "Encryption key in " + keypath + " has an invalid id: " + RT.printString(id)));
        }
    }
}
