package com.galmenix.android.sdk.base.net;

import java.util.HashMap;

/**
 * Stand-in for the SDK's network constants (vendor code not in the first commit): the service
 * host for test and production, the client type sent with each request, and a fresh header map
 * per request. The vendor's real hosts are not in the first commit; placeholders stand here.
 */
public class HHNetConfig {
    private static final String URL_TEST = "https://sdk-test.vendor.example";
    private static final String URL_OFFICIAL = "https://sdk.vendor.example";
    /** actionSource: requests of this embedded SDK on Android. */
    private static final String APP_TYPE = "android_sdk";
    /** videoType: calls run over TRTC. */
    private static final String VIDEO_TYPE = "trtc";

    public static String url(boolean isTest) {
        return isTest ? URL_TEST : URL_OFFICIAL;
    }

    public static String getAppType() {
        return APP_TYPE;
    }

    public static String getVideoType() {
        return VIDEO_TYPE;
    }

    /** A new map on every call, so a header added to one request does not leak into another. */
    public static HashMap<String, String> getRequestHeader() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        return headers;
    }
}
