/*
 * Wraps one Volley RequestQueue built from a Context and tags requests so they can be cancelled
 * later.
 */
package com.norvidor.protocal;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleyManager {
    private RequestQueue mRequestQueue;

    /**
     * 封装RequestQueue 请求
     */
    public VolleyManager(Context context) {
        mRequestQueue = Volley.newRequestQueue(context);
    }

    public void addRequest(Request<?> request, Object tag) {
        // A null tag leaves the request untagged, so cancelAll cannot reach it.
        if (null != tag) {
            request.setTag(tag);
        }
        mRequestQueue.add(request);
    }

    public void cancelAll(Object tag) {
        mRequestQueue.cancelAll(tag);
    }

    public void dispose() {
        // Stops the queue's dispatchers; nothing here restarts them.
        mRequestQueue.stop();
    }
}
