/*
 * Holds the SDK services in an eight-slot list indexed by the public constants, filling slots 4, 5
 * and 6 with the RJSB, crypto and codec implementations when the registry is first requested. Each
 * implementation is built from the registry's context.
 */
package com.netease.mobsecurity.a;

import android.content.Context;

import com.netease.mobsecurity.a.a.CryptoService;
import com.netease.mobsecurity.a.a.CryptoServiceImpl;
import com.netease.mobsecurity.a.c.CodecService;
import com.netease.mobsecurity.a.c.CodecServiceImpl;
import com.netease.mobsecurity.token.CryptoAdapter;
import com.netease.mobsecurity.token.CryptoEngine;

import java.util.ArrayList;
import java.util.List;

public class ServiceRegistry {

    public static final int CRYPTO_SERVICE = 5;
    public static final int CODEC_SERVICE = 6;
    public static final int RJSB_SERVICE = 4;

    public static int count;

    public static int version = 2;

    private Context context;
    private List<SdkBase> services;

    private static ServiceRegistry instance;

    private void initServices() {
        // Padding with eight nulls lets set() place each service at its constant index; unfilled
        // slots stay null.
        services = new ArrayList<SdkBase>(8);

        for (int i = 0; i < 8; ++i) {
            services.add(null);
        }

        CryptoService cryptoService = new CryptoServiceImpl(context);
        services.set(CRYPTO_SERVICE, cryptoService);

        CodecService codecService = new CodecServiceImpl(context);
        services.set(CODEC_SERVICE, codecService);

        CryptoEngine cryptoEngine = new CryptoAdapter(context);
        services.set(RJSB_SERVICE, cryptoEngine);

    }

    public static ServiceRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceRegistry(context);
        }

        return instance;
    }

    private ServiceRegistry(Context c) {
        context = c;
        initServices();
    }

    /**
     * Returns null for the unused slots 0 to 3 and 7; an index below 0 or above 7 throws
     * IndexOutOfBoundsException from the list.
     */
    public final SdkBase getService(int index) {
        return services.get(index);
    }
};
