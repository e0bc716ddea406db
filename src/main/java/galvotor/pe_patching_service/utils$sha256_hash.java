/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the 32-byte digest as 64 lowercase hex
 * characters.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;

/** SHA-256 hex string of input text. */
public final class utils$sha256_hash extends AFunction {
    public Object invoke(Object input) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
                .digest(((String) input).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // Any exception, such as a ClassCastException from non-string input, is rethrown as it
            // is without wrapping.
            throw Util.sneakyThrow(e);
        }
    }
}
