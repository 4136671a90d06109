/*
 * Throws an IllegalArgumentException whose message is msg formatted with params through
 * String.format.
 */
package com.galmenix.android.sdk.okhttputils.okhttp.utils;

public class Exceptions {
    public static void illegalArgument(String msg, Object... params) {
        throw new IllegalArgumentException(String.format(msg, params));
    }
}
