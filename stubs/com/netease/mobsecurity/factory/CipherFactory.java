package com.netease.mobsecurity.factory;

import android.content.Context;

import com.netease.mobsecurity.SecException;

// Stands in for the security SDK's native cipher (its jar and native library are not in the first
// commit). Without the native part nothing can be ciphered: process gives no result.
public class CipherFactory {
    public CipherFactory(Context context) {
    }

    public String process(String[] payload, String metadata, int direction, int type)
            throws SecException {
        return "";
    }
}
