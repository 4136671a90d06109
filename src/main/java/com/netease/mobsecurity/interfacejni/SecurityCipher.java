/*
 * Wraps the crypto service's string encryption, adding byte-array variants that go through Base64:
 * encryption encodes bytes to Base64 text before encrypting, and decryption decrypts to Base64
 * text and then decodes it.
 */
package com.netease.mobsecurity.interfacejni;

import android.content.Context;

import com.netease.mobsecurity.a.SecurityHub;
import com.netease.mobsecurity.a.a.CryptoService;

public class SecurityCipher {

    SecurityHub securityHub = null;
    CryptoService cryptoService = null;

    static public byte[] decode(String data){
        byte[] input = data.getBytes();
        // Base64.DEFAULT accepts line breaks here and emits them when encoding; the string becomes
        // bytes through the platform default charset.
        byte[] ret = android.util.Base64.decode(input, android.util.Base64.DEFAULT);
        return ret;
    }

    static public String encode(byte[] data){
        byte[] ret = android.util.Base64.encode(data,android.util.Base64.DEFAULT);
        String out = new String(ret);
        return out;
    }

    /**
     * If no hub can be obtained, cryptoService stays null and the encrypt and decrypt methods
     * cannot be used.
     */
    public SecurityCipher(Context context){

        securityHub = SecurityHub.getInstance(context);

        if (securityHub != null){
            cryptoService = securityHub.getCryptoService();
        }
    }

    public byte[] getWBDecryptBuffer(String data){
        byte[] aa = decode(getWBDecryptString(data));
        return aa;
    }

    public String getWBDecryptString(String data){
        String ret = null;
        // Each crypto call here and in SecurityStore locks SecruityInfo.class, so calls from both
        // classes run one at a time.
        synchronized (SecruityInfo.class) {
            ret = cryptoService.decryptString(data);
        }
        return ret;

    }

    public String getWBEncryptBuffer(byte[] data){
        return getWBEncryptString(encode(data));
    }

    public String getWBEncryptString(String data){

        String ret = null;
        synchronized (SecruityInfo.class) {
            ret = cryptoService.encryptString(data);
        }

        return ret;
    }
}
