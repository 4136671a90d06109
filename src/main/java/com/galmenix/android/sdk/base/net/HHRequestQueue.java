/*
 * Lazily creates one Volley RequestQueue for the whole process under a class lock and records the
 * application context in mContext.
 */
package com.galmenix.android.sdk.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Volley单例
 */
public class HHRequestQueue {

    private static RequestQueue mApplicationQueue = null;
    public static Context mContext;

    /**
     * The context is used only on the first call; later calls return the existing queue.
     */
    public static RequestQueue getApplicationQueue(Context context) {
        synchronized (HHRequestQueue.class) {
            if (mApplicationQueue == null) {
                Context c = context;
                // The application context is preferred; if it is null, the given context builds
                // the queue and mContext stays unset.
                if (null != c.getApplicationContext()) {
                    c = context.getApplicationContext();
                    mContext = c;
                }
                mApplicationQueue = Volley.newRequestQueue(c);

            }
        }
        return mApplicationQueue;
    }

}
