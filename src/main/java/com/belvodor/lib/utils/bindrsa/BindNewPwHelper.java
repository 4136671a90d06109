package com.belvodor.lib.utils.bindrsa;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts a new password with the server's RSA public key before it is sent (the server keeps
 * the private key). Output is Base64 without line breaks.
 */
public final class BindNewPwHelper {

    /** Base64 X.509 public key of the password service; supplied by the deployment. */
    private static final String PUBLIC_KEY = "REPLACE_WITH_YOUR_RSA_PUBLIC_KEY";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private static volatile BindNewPwHelper instance;

    private PublicKey publicKey;

    private BindNewPwHelper() {
    }

    public static BindNewPwHelper getInstance() {
        if (instance == null) {
            synchronized (BindNewPwHelper.class) {
                if (instance == null) {
                    instance = new BindNewPwHelper();
                }
            }
        }
        return instance;
    }

    private synchronized PublicKey key() throws Exception {
        if (publicKey == null) {
            byte[] encoded = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        }
        return publicKey;
    }

    /**
     * The password encrypted with the public key, or null when the password is null or the key
     * cannot be used.
     */
    public String encryptRSA(String password) {
        if (password == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key());
            byte[] out = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
