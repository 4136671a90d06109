/*
 * Maps failure objects to HHNetErrorHelper's user-facing text and error codes, comparing against
 * the SDK string resources that Robolectric loads. Parse, timeout and no-connection errors each
 * get their own resource. A plain VolleyError passes its own message through, and a non-Volley
 * exception falls back to the generic exception text. A server error adds the HTTP status, while
 * an auth failure built without a response does not.
 */
package com.galmenix.android.sdk.base.net;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The SDK's message for a failed request (HHNetErrorHelper). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HHNetErrorHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachKindOfFailureHasItsMessage() {
        assertEquals(context.getString(R.string.hh_sdk_net_json_error),
                HHNetErrorHelper.getMessage(context, new ParseError()));
        assertEquals(context.getString(R.string.hh_sdk_net_time_out),
                HHNetErrorHelper.getMessage(context, new TimeoutError()));
        assertEquals(context.getString(R.string.hh_sdk_net_error),
                HHNetErrorHelper.getMessage(context, new NoConnectionError()));
        // A bare VolleyError with a message is shown as-is instead of being replaced by a
        // resource.
        assertEquals("server says no",
                HHNetErrorHelper.getMessage(context, new VolleyError("server says no")));
        assertEquals(context.getString(R.string.hh_sdk_net_exception),
                HHNetErrorHelper.getMessage(context, new IllegalStateException()));
    }

    @Test
    public void serverFailuresAddTheHttpStatus() {
        // Status 503 with an empty body; the remaining arguments are Volley's notModified flag,
        // network time and header list.
        NetworkResponse response = new NetworkResponse(503, new byte[0], false, 0, new ArrayList<>());
        // The separator is the full-width colon '：', so the text ends in '：503'.
        assertEquals(context.getString(R.string.hh_sdk_net_exception) + "：503",
                HHNetErrorHelper.getMessage(context, new ServerError(response)));
        // This AuthFailureError has no response, so there is no status to append.
        assertEquals(context.getString(R.string.hh_sdk_net_exception),
                HHNetErrorHelper.getMessage(context, new AuthFailureError()));
    }

    @Test
    public void failuresWithoutAServiceStatusCountAsNetworkErrors() {
        assertEquals(ErrorCode.NET, HHNetErrorHelper.getHHCode(new TimeoutError()));
        // Even a String, which is not an error at all, falls back to ErrorCode.NET.
        assertEquals(ErrorCode.NET, HHNetErrorHelper.getHHCode("not an error"));
    }
}
