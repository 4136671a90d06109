package com.norvidor.zheb.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB mode, PKCS5 padding) as the web side reads it back.
 */
public class AESUtils {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * Encrypts content with the key's UTF-8 bytes (16, 24 or 32 of them) as the AES key; the
     * result is base64 without line breaks.
     */
    public static String Encrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * Encrypts as MySQL's HEX(AES_ENCRYPT(content, key)) does: the key's bytes are folded into
     * 16 by XOR-ing each byte into position i % 16, and the cipher text is upper-case hex.
     */
    public static String mysqlEncrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, mysqlKey(key));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(encrypted.length * 2);
        for (byte b : encrypted) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    private static SecretKeySpec mysqlKey(String key) {
        byte[] folded = new byte[16];
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            folded[i % 16] ^= bytes[i];
        }
        return new SecretKeySpec(folded, "AES");
    }
}
