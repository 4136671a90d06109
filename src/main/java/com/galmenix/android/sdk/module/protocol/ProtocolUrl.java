/*
 * Builds the agreement web page address from the test or production host, a fixed page path and a
 * query naming the product and the document type.
 */
package com.galmenix.android.sdk.module.protocol;

import com.galmenix.android.sdk.config.HHConfig;

public class ProtocolUrl {

    private final static String BasePath = "/patient_web/agreement/index.html";

    private static String host() {
        return HHConfig.isTest() ? "https://test.hh-medic.com" : "https://sec.hh-medic.com";
    }

    public static String privacy(String pid) {
        return protocol(pid,"private");
    }

    /**
     * pid is written twice, as pid and sdkProductId, with no encoding; protocol("7", "user") ends
     * in ?ref=d2d&pid=7&sdkProductId=7&type=user.
     */
    public static String protocol(String pid, String type) {
        StringBuilder str = new StringBuilder();
        str.append(ProtocolUrl.host());
        str.append(BasePath);
        str.append("?ref=d2d");
        str.append("&pid=");
        str.append(pid);
        str.append("&sdkProductId=");
        str.append(pid);
        str.append("&type=");
        str.append(type);
        return str.toString();
    }

    public static String user(String pid) {
        return protocol(pid,"user");
    }
}
