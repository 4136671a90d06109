/*
 * Builds lowercase hex digests of strings for request signing. getCheckSum hashes the
 * concatenation of appSecret, nonce and curTime with SHA-1, and getMD5 hashes a request body with
 * MD5. Both pass through encode, which hashes the string's bytes and hands the digest to
 * getFormattedText for hex output.
 */
package com.galmenix.android.sdk.base.utils.secret;

import java.security.MessageDigest;

public class HHCheckSumBuilder {

    /**
     * 计算并获取CheckSum
     */
    public static String getCheckSum(String appSecret, String nonce, String curTime) {
        // The three parts are joined with no separator, so the server must concatenate them in the
        // same order to get a matching checksum.
        return encode("sha1", appSecret + nonce + curTime);
    }

    /**
     * 计算并获取md5值
     */
    public static String getMD5(String requestBody) {
        return encode("md5", requestBody);
    }

    private static String encode(String algorithm, String value) {
        // A null input returns null instead of a digest, so callers must handle a null checksum.
        if (value == null) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest
                    .getInstance(algorithm);
            // getBytes() uses the platform default charset, so both sides must encode the text the
            // same way to get equal digests.
            messageDigest.update(value.getBytes());
            return getFormattedText(messageDigest.digest());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static String getFormattedText(byte[] bytes) {
        int len = bytes.length;
        StringBuilder buf = new StringBuilder(len * 2);
        for (int j = 0; j < len; j++) {
            // Masking with 0x0f is needed because >> sign-extends negative bytes; for byte -1
            // (0xFF) both the high and low nibble give 15, so it appends "ff".
            buf.append(HEX_DIGITS[(bytes[j] >> 4) & 0x0f]);
            buf.append(HEX_DIGITS[bytes[j] & 0x0f]);
        }
        return buf.toString();
    }
}
