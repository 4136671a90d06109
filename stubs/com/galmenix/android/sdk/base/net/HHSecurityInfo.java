package com.galmenix.android.sdk.base.net;

/**
 * Stand-in for the SDK's request/answer encryption (vendor code not in the first commit). Its keys
 * are not in the first commit, so it has nothing to encrypt or decrypt with: both return "", which
 * the callers treat as "no encryptString header" and "the answer is plain text".
 */
public class HHSecurityInfo {
    private static final HHSecurityInfo INSTANCE = new HHSecurityInfo();

    public static HHSecurityInfo getInstance() {
        return INSTANCE;
    }

    public String encrypt(String content) {
        return "";
    }

    public String decrypt(String content) {
        return "";
    }
}
