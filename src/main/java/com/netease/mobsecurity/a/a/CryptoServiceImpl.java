/*
 * Implements CryptoService by forwarding every call unchanged to a CryptoFactory that the
 * constructor builds from the given context, so each instance owns its own factory. Results,
 * status codes and nulls come straight from the factory.
 */
package com.netease.mobsecurity.a.a;

import android.content.Context;

import com.netease.mobsecurity.factory.CryptoFactory;

public class CryptoServiceImpl implements CryptoService {
    Context context;

    CryptoFactory factory;

    @Override
    public final byte[] getItem(String key) {
        return factory.getItem(key);

    }

    @Override
    public final int putItem(String key, byte[] value) {
        return factory.putItem(key, value);
    }

    @Override
    public final int removeItem(String key) {
        return factory.removeItem(key);
    }

    @Override
    public final String getHash(String token) {
        return factory.getHash(token);
    }

    @Override
    public final String lookup(String key) {
        return factory.lookup(key);
    }

    @Override
    public final String transform(double tu123d,
                                  double appKeyHash,
                                  String pid) {
        return factory.transform(tu123d, appKeyHash, pid);
    }

    @Override
    public final String getKey() {
        return factory.getKey();
    }

    @Override
    public final String getToken() {
        return factory.getToken();
    }

    @Override
    public final String getStringById(int index) {
        // The factory's getString takes an extra leading argument, fixed here at 1, with the
        // caller's index passed second.
        return factory.getString(1, index);
    }

    @Override
    public final String encryptString(String value) {
        return factory.encryptString(value);
    }

    @Override
    public final String decryptString(String data) {
        return factory.decryptString(data);
    }

    /**
     * The factory must exist before any other method runs; it is created here and never replaced.
     */
    public CryptoServiceImpl(Context context) {
        this.context = context;

        factory = new CryptoFactory(context);
    }
}
