/*
 * Implements CryptoEngine by passing each string array unchanged to a NativeCryptoEngine built
 * from the same Context in the constructor, and returns its result or SecException directly.
 */
package com.netease.mobsecurity.token;

import android.content.Context;

import com.netease.mobsecurity.SecException;
import com.netease.mobsecurity.factory.NativeCryptoEngine;

/**
 * 加解密操作 的 适配
 */
public class CryptoAdapter implements CryptoEngine {
    Context context;
    NativeCryptoEngine factory;

    public CryptoAdapter(Context context) {
        this.context = context;
        this.factory = new NativeCryptoEngine(context);
    }

    @Override
    public String encrypt(String[] DataArray) throws SecException {
        return factory.encrypt(DataArray);
    }

    @Override
    public String decrypt(String[] DataArray) throws SecException {
        return factory.decrypt(DataArray);
    }

}
