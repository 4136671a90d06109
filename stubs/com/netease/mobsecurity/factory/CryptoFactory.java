package com.netease.mobsecurity.factory;

import android.content.Context;

// Stands in for the security SDK's native secure store and string crypto (its jar and native
// library are not in the first commit). Without the native part there is no store and no key:
// reads give nothing and writes fail with a non-zero status.
public class CryptoFactory {
    private static final int NOT_AVAILABLE = 1;

    public CryptoFactory(Context context) {
    }

    public byte[] getItem(String key) {
        return null;
    }

    public int putItem(String key, byte[] value) {
        return NOT_AVAILABLE;
    }

    public int removeItem(String key) {
        return NOT_AVAILABLE;
    }

    public String getHash(String token) {
        return "";
    }

    public String lookup(String key) {
        return "";
    }

    public String transform(double value, double appKeyHash, String pid) {
        return "";
    }

    public String getKey() {
        return "";
    }

    public String getToken() {
        return "";
    }

    public String getString(int table, int index) {
        return "";
    }

    public String encryptString(String value) {
        return null;
    }

    public String decryptString(String data) {
        return null;
    }
}
