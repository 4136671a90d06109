package com.galmenix.android.sdk.config;

/**
 * Stand-in for the SDK's environment switch (vendor code not in the first commit): test or
 * production, as HHConfig holds it (HHSDKOptions.dev).
 */
public class NetEnvironmental {
    public static boolean isTest() {
        return HHConfig.isTest();
    }
}
