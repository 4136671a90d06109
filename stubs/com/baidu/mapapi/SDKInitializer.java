// Stand-in for the map SDK's start-up entry (com.baidu.mapapi.SDKInitializer).
// Keeps the application context (map icons are decoded from its resources) and the privacy choice;
// there is no map service to register with.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public class SDKInitializer {

    private static volatile Context appContext;
    private static volatile boolean agreePrivacy;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) throws BaiduMapSDKException {
        if (context == null) {
            throw new BaiduMapSDKException("context is null");
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to initialize, or null before it. */
    public static Context getContext() {
        return appContext;
    }
}
