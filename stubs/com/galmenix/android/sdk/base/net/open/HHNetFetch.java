package com.galmenix.android.sdk.base.net.open;

import android.content.Context;

import com.android.volley.Response;
import com.galmenix.android.sdk.base.net.HHGsonRequest;
import com.galmenix.android.sdk.base.net.HHRequestConfig;
import com.galmenix.android.sdk.base.net.HHRequestQueue;

/**
 * Stand-in for the SDK's fetch helper (vendor code not in the first commit): builds the SDK's own
 * HHGsonRequest from a config and puts it on the SDK's queue (HHRequestQueue); the listener gets
 * the parsed data of the answer, the error listener Volley's error. Either listener may be null.
 */
public class HHNetFetch {

    public static <T> void request(Context context, HHRequestConfig config,
                                   Response.Listener<T> listener,
                                   Response.ErrorListener errorListener) {
        HHGsonRequest<T> request = new HHGsonRequest<>(config, listener, errorListener);
        HHRequestQueue.getApplicationQueue(context).add(request);
    }
}
