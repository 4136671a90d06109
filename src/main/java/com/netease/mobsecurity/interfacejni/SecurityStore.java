/*
 * Keyed storage over the crypto service's item methods, with string values kept as
 * platform-charset bytes. The byte-array methods append the suffix from a SessionStore to the key,
 * while the string methods use the key as given, so the two families address different entries for
 * the same key. Every crypto call locks SecruityInfo.class, the same lock SecurityCipher uses.
 */
package com.netease.mobsecurity.interfacejni;

import android.content.Context;

import com.netease.mobsecurity.a.SecurityHub;
import com.netease.mobsecurity.a.a.CryptoService;
import com.netease.mobsecurity.token.SessionStore;

public class SecurityStore {

    SecurityHub securityHub = null;
    CryptoService cryptoService = null;
    /**
     * Static, so each new SecurityStore replaces the provider seen by all instances.
     */
    static private SessionStore keyProvider;

    private static String bytesToString(byte[] bytes) {
        if(bytes == null) {
            return null;
        }
        return new String(bytes);
    }

    private static byte[] stringToBytes(String value){
        if(value == null){
            return null;
        }

        return value.getBytes();
    }

    private byte[] getRaw(String key){
        byte []ret;
        synchronized (SecruityInfo.class) {
            ret = cryptoService.getItem(key);
        }

        return ret;
    }

    private int putRaw(String key, byte[] value){
        int ret;
        synchronized (SecruityInfo.class) {
            ret = cryptoService.putItem(key, value);
        }

        return ret;
    }

    public SecurityStore(Context context){

        securityHub = SecurityHub.getInstance(context);

        if (securityHub != null){
            cryptoService = securityHub.getCryptoService();
        }

        keyProvider = new SessionStore(context);
    }

    /**
     * The key must be non-null; an empty key returns null without a lookup, and key k is read as k
     * followed by getKeySuffix("", "").
     */
    public byte[] getByteArray(String key){
        if(key.isEmpty()) {
            return null;
        }
        byte[] ret = getRaw(key + keyProvider.getKeySuffix("",""));
        return ret;
    }

    public String getString(String key){
        return bytesToString(getRaw(key));
    }

    public int putByteArray(String key,byte[] value){
        // Status 3 marks an empty key or empty value; the key and value must be non-null.
        if(key.isEmpty() || value.length <= 0) {
            return 3;
        }
        int ret = putRaw(key + keyProvider.getKeySuffix("",""),value);
        return ret;
    }

    public int putString(String key,String value){
        byte[] bytes = stringToBytes(value);
        int ret;
        synchronized (SecruityInfo.class) {
            ret = cryptoService.putItem(key, bytes);
        }

        return ret;
    }

    public int removeByteArray(String key){
        if(key.isEmpty()) {
            return 3;
        }
        int ret = removeString(key + keyProvider.getKeySuffix("",""));
        return ret;
    }

    public int removeString(String key){
        int ret;
        synchronized (SecruityInfo.class) {
            ret = cryptoService.removeItem(key);
        }

        return ret;
    }

    /**
     * Removes the suffixed entry and writes the new value only if removal returned 0, otherwise
     * returning the removal code. The raw key is passed because putByteArray adds the suffix
     * itself.
     */
    public int updateByteArray(String key,byte[] value){
        if(key.isEmpty() ||  value.length <= 0) {
            return 3;
        }
        int ret = removeString(key + keyProvider.getKeySuffix("",""));
        if(ret == 0) {
            ret = putByteArray(key, value);
        }
        return ret;
    }

    /**
     * Same remove-then-put order as updateByteArray but on the unsuffixed key, with each step
     * under its own lock, so another locked call can run between them.
     */
    public int updateString(String key, String value){
        if(key.isEmpty() || value.isEmpty()){
            return 3;
        }
        int ret;
        synchronized (SecruityInfo.class) {
             ret = cryptoService.removeItem(key);
        }
        if(ret == 0) {

            synchronized (SecruityInfo.class) {
                byte[] bytes = stringToBytes(value);
                ret = cryptoService.putItem(key, bytes);
            }
        }
        return ret;
    }
}
