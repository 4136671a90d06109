/*
 * Turns request errors into user-facing strings and numeric codes. getMessage checks error types
 * in a fixed order: parse error, timeout, server or auth failure, and network or no-connection.
 * Anything else falls back to the error's own message or a generic string. getHHCode reads the
 * code carried by the SDK's VolleyError subclass and returns a network code for any other error.
 */
package com.galmenix.android.sdk.base.net;

import android.content.Context;

import com.galmenix.android.sdk.base.R;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * 错误处理类
 */
public class HHNetErrorHelper {

    /**
     * 获取错误信息
     *
     * @param context {@link Context}
     * @param error   错误对象{@link VolleyError}
     * @return String
     */
    public static String getMessage(Context context, Object error) {
        if (error instanceof ParseError) {
            return context.getString(R.string.hh_sdk_net_json_error);
        } else if (error instanceof TimeoutError) {
            return context.getString(R.string.hh_sdk_net_time_out);
        } else if (isServerProblem(error)) {
            return handleServerError(context, error);
        } else if (isNetworkProblem(error)) {
            return context.getString(R.string.hh_sdk_net_error);
        }
        // This covers errors built by HHGsonRequest, so a server message is shown as is; for a 401
        // that message is empty.
        if (error instanceof VolleyError)
            return ((VolleyError) error).getMessage();
        return context.getString(R.string.hh_sdk_net_exception);
    }

    /**
     * 获取错误码
     */
    public static int getHHCode(Object error) {
        if (error instanceof com.galmenix.android.sdk.base.net.volley.VolleyError) {
            return ((com.galmenix.android.sdk.base.net.volley.VolleyError) error).getCode();
        } else {
            // Every other error, including plain Volley timeouts, reports ErrorCode.NET (-3).
            return ErrorCode.NET;
        }
    }

    private static String handleServerError(Context context, Object error) {
        String result = context.getString(R.string.hh_sdk_net_exception);
        if (error instanceof VolleyError) {
            VolleyError volleyError = (VolleyError) error;
            NetworkResponse response = volleyError.networkResponse;
            if (null != response) {
                // For example, a 503 reply gives the generic exception text followed by "：503".
                result += "：" + response.statusCode;
            }
        }
        return result;
    }

    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }

    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }

}
