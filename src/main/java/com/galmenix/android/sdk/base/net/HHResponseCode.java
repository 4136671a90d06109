/*
 * Status codes from the server: 200 means success, and reLogin returns true only for 401.
 */
package com.galmenix.android.sdk.base.net;

class HHResponseCode {
    static final int SUCCESS = 200;
    private static final int RE_LOGIN = 401;

    public HHResponseCode() {}

    public static boolean reLogin(int code) {
        return RE_LOGIN == code;
    }
}
