package com.netease.mobsecurity.factory;

import android.content.Context;

import com.netease.mobsecurity.SecException;

// Stands in for the security SDK's native token crypto (its jar and native library are not in the
// first commit). Without the native part nothing can be encrypted: both calls give no result.
public class NativeCryptoEngine {
    public NativeCryptoEngine(Context context) {
    }

    public String encrypt(String[] data) throws SecException {
        return null;
    }

    public String decrypt(String[] data) throws SecException {
        return null;
    }
}
