/*
 * Contract for turning an ordered array of string fields into one encrypted or decrypted string,
 * failing with SecException.
 */
package com.netease.mobsecurity.token;

import com.netease.mobsecurity.SecException;
import com.netease.mobsecurity.a.SdkBase;

public interface CryptoEngine extends SdkBase {
    String encrypt(String[] DataArray) throws SecException;

    String decrypt(String[] DataArray) throws SecException;
}
