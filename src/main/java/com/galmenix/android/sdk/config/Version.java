/*
 * Keeps the reported app version as a static string. getVersion falls back to "6.3.0" when the
 * value is empty. setCommonV changes it only for the product ids 3001, 3010 and 3011, so
 * HHConfig's PID must be set first.
 */
package com.galmenix.android.sdk.config;

import android.text.TextUtils;

import java.io.Serializable;

public final class Version implements Serializable {
    private static String APP_VERSION = "6.5.0";

    /**
     * get app version
     *
     * @return app version
     */
    public static String getVersion() {
        if (TextUtils.isEmpty(APP_VERSION)) {
            // The fallback is stored, so later calls return it as well.
            APP_VERSION = "6.3.0";
        }
        return APP_VERSION;
    }

    /**
     * 动态设置app version版本号
     */
    public static void setCommonV(String version) {
        if (TextUtils.isEmpty(version)) return;
        // With PID "3001", setCommonV("7.0.0") changes the version; with any other PID it stays
        // "6.5.0".
        if (TextUtils.equals("3001", HHConfig.getPid())
                || TextUtils.equals("3010", HHConfig.getPid())
                || TextUtils.equals("3011", HHConfig.getPid())) {
            APP_VERSION = version;
        }
    }
}
