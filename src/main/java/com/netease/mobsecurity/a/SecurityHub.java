/*
 * Lazily builds one process-wide hub from a Context and hands out the crypto, codec and RJSB
 * services held by a ServiceRegistry. Building the hub first creates the registry, which
 * constructs all three services, and then initializes the shared backend with the same context.
 */
package com.netease.mobsecurity.a;

import android.content.Context;

import com.netease.mobsecurity.a.a.CryptoService;
import com.netease.mobsecurity.a.b.SecurityBackend;
import com.netease.mobsecurity.a.b.SecurityBackendImpl;
import com.netease.mobsecurity.a.c.CodecService;
import com.netease.mobsecurity.token.CryptoEngine;

public class SecurityHub {
    /**
     * Assigned only inside the synchronized block; being volatile lets the unlocked null check in
     * getInstance see a fully built hub.
     */
    private static volatile SecurityHub instance;
    private static volatile SecurityBackend backend;

    private Context context;
    private ServiceRegistry registry;

    private SdkBase getService(int id) {
        return registry.getService(id);
    }

    public static SecurityBackend getBackend() {
        if (backend == null) {
            backend = new SecurityBackendImpl();
        }

        return backend;
    }

    /**
     * Only the context of the first successful call is used and later ones are ignored; while no
     * hub exists, a null context returns null.
     */
    public static SecurityHub getInstance(Context context) {
        SecurityHub ret  = null;

        if (instance == null) {

            if (context != null) {
                try {
                    synchronized (SecurityHub.class) {
                        if (instance == null) {
                            instance = new SecurityHub(context);
                        }
                    }
                    ret = instance;
                } catch (Throwable e) {

                }
            }
        } else {
            ret = instance;
        }

        return ret;
    }

    private SecurityHub(Context context) {
        registry = ServiceRegistry.getInstance(context);
        this.context= context;

        getBackend().initialize(context);
    }

    public CryptoService getCryptoService() {
        return (CryptoService)getService(ServiceRegistry.CRYPTO_SERVICE);
    }

    public CodecService getCodecService() {
        return (CodecService)getService(ServiceRegistry.CODEC_SERVICE);
    }

    public CryptoEngine getRjsbService() {
        return (CryptoEngine) getService(ServiceRegistry.RJSB_SERVICE);
    }
}
