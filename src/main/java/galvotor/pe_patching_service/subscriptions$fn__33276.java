/*
 * Installs encrypt-credentials in its var with arglists metadata, and holds the arglists helper
 * that the other subscription definitions reuse. Encryption turns the credentials map into JSON
 * text and encrypts it with AES-GCM under the :key bytes of the key map. It returns the random IV
 * followed by the ciphertext and tag. The storage functions reach it through the var when they
 * run, so invoke must have bound it before any of them stores credentials.
 */
package galvotor.pe_patching_service;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Defines the credential encryption the storage fns share: AES-GCM under the key map
 * {:id UUID :key bytes}; the stored bytes are the 12-byte IV then the ciphertext.
 */
public final class subscriptions$fn__33276 extends AFunction {
    public static final Var const__0 = RT.var("galvotor.pe-patching-service.subscriptions", "encrypt-credentials");
    public static final Var const__1 = RT.var("clojure.data.json", "write-str");
    public static final Keyword const__2 = RT.keyword(null, "key");

    /** The credentials map encrypted (nil stays nil). */
    public static final class encrypt_credentials extends AFunction {
        /**
         * nil credentials return nil without reading the key, which lets callers store a null
         * column.
         */
        public Object invoke(Object encryption_key, Object credentials) {
            if (credentials == null) return null;
            try {
            // A fresh random IV is drawn on every call, as GCM needs a distinct IV for each
            // encryption under one key.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            // With a 128-bit tag, the ciphertext is 16 bytes longer than the JSON text.
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec((byte[]) RT.get(encryption_key, const__2), "AES"),
                    new GCMParameterSpec(128, iv));
            byte[] ct = c.doFinal(
                    ((String) ((IFn) const__1.getRawRoot()).invoke(credentials)).getBytes(StandardCharsets.UTF_8));
            // Example: a 20-byte JSON text gives 36 bytes of ciphertext and tag, so out is 48
            // bytes, with the IV in bytes 0 to 11.
            byte[] out = Arrays.copyOf(iv, 12 + ct.length);
            System.arraycopy(ct, 0, out, 12, ct.length);
            return out;
            } catch (GeneralSecurityException e) {
                // Checked crypto exceptions are rethrown as they are, without being declared.
                throw Util.sneakyThrow(e);
            }
        }
    }

    /**
     * Builds {:arglists ([args...])}, holding one argument vector, for a var's metadata.
     */
    static IPersistentMap arglists(Object... args) {
        return RT.map(RT.keyword(null, "arglists"), PersistentList.create(List.of(RT.vector(args))));
    }

    public Object invoke() {
        const__0.setMeta(arglists(Symbol.intern("encryption-key"), Symbol.intern("credentials")));
        const__0.bindRoot(new encrypt_credentials());
        return const__0;
    }
}
