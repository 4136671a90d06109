package com.galmenix.android.sdk.base;

import java.util.Locale;

/**
 * Stand-in for the video-consultation SDK's base configuration (vendor code not in the first
 * commit): the values its request classes put into every request. HHDoctor.init fills them from
 * HHConfig.
 */
public class BaseConfig {
    public static boolean isDebug = false;
    public static boolean isTest = false;
    public static boolean canPrintLog = false;

    private static String sPid = "";
    private static String sSdkVersion = "";
    private static String sHardwareId;
    private static long sServerDiffTime = 0;

    public static void init(String pid, String sdkVersion, boolean test, boolean debug) {
        sPid = pid;
        sSdkVersion = sdkVersion;
        isTest = test;
        isDebug = debug;
        canPrintLog = debug;
    }

    public static String getPid() {
        return sPid;
    }

    public static String getSdkVersion() {
        return sSdkVersion;
    }

    public static void setHardwareId(String hardwareId) {
        sHardwareId = hardwareId;
    }

    /** The device id the host app gave (HHSDKOptions.mImei); null when none was given. */
    public static String getHardwareId() {
        return sHardwareId;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** Offset in ms between the server clock and the local one (server - local). */
    public static void updateServerDiffTime(long diffTime) {
        sServerDiffTime = diffTime;
    }
}
