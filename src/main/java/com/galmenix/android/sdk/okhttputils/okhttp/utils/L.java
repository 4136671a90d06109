/*
 * Sends error messages to the Android log under the "OkHttp" tag, but only when debug is true, and
 * debug starts as false.
 */
package com.galmenix.android.sdk.okhttputils.okhttp.utils;

import android.util.Log;

public class L {
    private static boolean debug = false;
    public static void e(String msg) {
        if (debug) {
            Log.e("OkHttp", msg);
        }
    }
}
