/*
 * Loads RSA keys from Base64 strings and encrypts or decrypts short strings with them, using
 * PKCS#1 v1.5 padding and unwrapped Base64 on both sides. A key from loadPublicKey goes to
 * encryptWithRSA, and the matching key from loadPrivateKey turns that Base64 result back into
 * text.
 */
package com.norvidor.zheb.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

    public static String decryptWithRSA(RSAPrivateKey privateKey, String td) throws Exception {
        if (privateKey == null) {
            throw new NullPointerException("decrypt PublicKey is null !");
        }
        // PKCS#1 padding is named, as a bare "RSA" leaves it to the provider (Android's: none).
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // A single doFinal handles exactly one RSA block, and the output bytes become text in the
        // platform default charset.
        byte[] output = cipher.doFinal(Base64.decode(td, Base64.NO_WRAP));
        return new String(output);
    }

    public static String encryptWithRSA(RSAPublicKey publicKey, String content) throws Exception {
        if (publicKey == null) {
            throw new NullPointerException("encrypt PublicKey is null !");
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // 得到Cipher对象来实现对源数据的RSA加密
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] b = content.getBytes("utf-8");
        // 执行加密操作
        byte[] b1 = cipher.doFinal(b);
        return Base64.encodeToString(b1, Base64.NO_WRAP);
    }

    public static RSAPrivateKey loadPrivateKey(String privateKeyStr) {
        try {
            byte[] buffer = Base64.decode(privateKeyStr, Base64.NO_WRAP);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
            // Expects PKCS#8 DER bytes; any decoding, key-spec or cast failure is printed and
            // yields null, which decryptWithRSA then rejects.
            return (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static RSAPublicKey loadPublicKey(String publicKeyStr) {
        try {
            byte[] buffer = Base64.decode(publicKeyStr, Base64.NO_WRAP);
            KeyFactory keyFactory;
            keyFactory = KeyFactory.getInstance("RSA");
            // Expects X.509 SubjectPublicKeyInfo bytes; failures likewise yield null.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            return (RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
