package com.galmenix.android.sdk.base.net.volley;

import com.galmenix.android.sdk.base.net.ErrorCode;

/**
 * Stand-in for the SDK's own addition to Volley's error (vendor code not in the first commit):
 * Volley's VolleyError (com.android.volley, served) plus the server status code that
 * HHGsonRequest puts in and HHNetErrorHelper.getHHCode reads. Errors built from an exception carry
 * ErrorCode.EXCEPTION.
 */
public class VolleyError extends com.android.volley.VolleyError {
    private final int code;

    public VolleyError(String message) {
        this(message, ErrorCode.EXCEPTION);
    }

    public VolleyError(String message, int code) {
        super(message);
        this.code = code;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        this.code = ErrorCode.EXCEPTION;
    }

    public int getCode() {
        return code;
    }
}
