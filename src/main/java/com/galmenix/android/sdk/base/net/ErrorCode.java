package com.galmenix.android.sdk.base.net;

/**
 * Client-side error codes are all negative, so they cannot collide with server status values such
 * as 200 or 401 carried in a VolleyError.
 */
public class ErrorCode {
    public static final int EXCEPTION = -1;// not know error
    public static final int PHONE = -2;// no phone
    public static final int NET = -3;// net error
    public static final int AUTH = -4;// auth error
    public static final int UNLOGIN = -5;// not login
    public static final int UNCONNECT = -6;// not connect server
    public static final int DATA = -7;// resolve data error
    public static final int ERROR_AVDATA = -8;// error avdata
    public static final int EMPTY_TOKEN = -9;// empty token
    public static final int IN_CALL = -10; //通话中
}
