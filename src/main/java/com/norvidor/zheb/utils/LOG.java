/*
 * Passes d, i and e messages to android.util.Log with the tag unchanged, only when the build's
 * DEBUG flag is set; other builds write nothing.
 */
package com.norvidor.zheb.utils;

import android.util.Log;

import com.norvidor.zheb.BuildConfig;

/**
 * The app's log: android.util.Log, written only by debug builds.
 */
public class LOG {

    private static final boolean ENABLED = BuildConfig.DEBUG;

    public static void d(String tag, String msg) {
        // String.valueOf passes a null msg on as the text "null".
        if (ENABLED) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (ENABLED) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (ENABLED) Log.e(tag, String.valueOf(msg));
    }
}
