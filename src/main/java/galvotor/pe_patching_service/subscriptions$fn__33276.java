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
    public static final Var const__1 = RT.var("galvotor.pe-patching-service.subscriptions", "decrypt-credentials");
    public static final Var const__2 = RT.var("clojure.data.json", "write-str");
    public static final Var const__3 = RT.var("clojure.data.json", "read-str");
    public static final Var const__4 = RT.var("clojure.java.jdbc", "query");
    public static final Var const__5 = RT.var("galvotor.pe-patching-service.utils", "log-and-throw+");
    public static final Var const__6 = RT.var("clojure.core", "keyword");
    public static final Keyword const__7 = RT.keyword(null, "key");
    public static final Keyword const__8 = RT.keyword(null, "id");
    public static final Keyword const__9 = RT.keyword(null, "key_id");
    public static final Keyword const__10 = RT.keyword(null, "credentials");
    public static final Keyword const__11 = RT.keyword(null, "key-fn");
    public static final Keyword const__12 = RT.keyword(null, "kind");
    public static final Keyword const__13 = RT.keyword(null, "msg");
    public static final Keyword const__14 = RT.keyword("galvotor.pe-patching", "invalid-configuration");

    static Cipher cipher(int mode, Object encryption_key, byte[] iv) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(mode, new SecretKeySpec((byte[]) RT.get(encryption_key, const__7), "AES"), new GCMParameterSpec(128, iv));
        return c;
    }

    /** The credentials map encrypted (nil stays nil). */
    public static final class encrypt_credentials extends AFunction {
        public Object invoke(Object encryption_key, Object credentials) {
            if (credentials == null) return null;
            try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            byte[] ct = cipher(Cipher.ENCRYPT_MODE, encryption_key, iv).doFinal(
                    ((String) ((IFn) const__2.getRawRoot()).invoke(credentials)).getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, 12 + ct.length);
            System.arraycopy(ct, 0, out, 12, ct.length);
            return out;
            } catch (GeneralSecurityException e) {
                throw Util.sneakyThrow(e);
            }
        }
    }

    /** The clear credentials of subscription id (nil when it has none); refuses another key's. */
    public static final class decrypt_credentials extends AFunction {
        public Object invoke(Object db, Object encryption_key, Object id) {
            Object row = RT.first(((IFn) const__4.getRawRoot()).invoke(db,
                    RT.vector("SELECT credentials, key_id FROM subscriptions WHERE id = ?", id)));
            byte[] data = (byte[]) RT.get(row, const__10);
            if (data == null) return null;
            if (!RT.get(row, const__9).equals(RT.get(encryption_key, const__8))) {
                ((IFn) const__5.getRawRoot()).invoke(RT.map(const__12, const__14, const__13,
                        "Credentials of subscription " + id + " were encrypted with key " + RT.get(row, const__9)));
            }
            byte[] clear;
            try {
                clear = cipher(Cipher.DECRYPT_MODE, encryption_key, Arrays.copyOf(data, 12)).doFinal(data, 12, data.length - 12);
            } catch (GeneralSecurityException e) {
                throw Util.sneakyThrow(e);
            }
            return ((IFn) const__3.getRawRoot()).invoke(new String(clear, StandardCharsets.UTF_8),
                    const__11, const__6.getRawRoot());
        }
    }

    static IPersistentMap arglists(Object... args) {
        return (IPersistentMap) RT.map(RT.keyword(null, "arglists"), PersistentList.create(List.of(RT.vector(args))));
    }

    public Object invoke() {
        const__0.setMeta(arglists(Symbol.intern("encryption-key"), Symbol.intern("credentials")));
        const__0.bindRoot(new encrypt_credentials());
        const__1.setMeta(arglists(Symbol.intern("db"), Symbol.intern("encryption-key"), Symbol.intern("id")));
        const__1.bindRoot(new decrypt_credentials());
        return const__1;
    }
}
