/*
 * Contract for the service in the registry's crypto slot: keyed item storage with int status
 * codes, plus hashing, lookups, token and key access, and string encryption and decryption.
 */
package com.netease.mobsecurity.a.a;

import com.netease.mobsecurity.a.SdkBase;

public interface CryptoService extends SdkBase {

    byte[] getItem(String key);

    int putItem(String name, byte[] data);

    int removeItem(String key);

    String getHash(String token);

    String transform(
            double tu123d,
            double appKeyHash,
            String pid);

    String lookup(String key);

    String getToken();

    String getKey();

    String getStringById(int index);

    String encryptString(String value);

    String decryptString(String data);
}
