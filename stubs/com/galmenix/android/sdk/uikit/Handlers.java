package com.galmenix.android.sdk.uikit;

import android.content.Context;
import android.os.Handler;

/**
 * Stand-in for the SDK's handler helper (vendor code not in the first commit): handlers on the
 * context's main thread, where callbacks of worker threads are posted to touch views.
 * sharedHandler is one handler for all callers, newHandler a new one per caller (so its callbacks
 * can be removed without touching others').
 */
public class Handlers {
    private static Handler sShared;

    public static synchronized Handler sharedHandler(Context context) {
        if (null == sShared) sShared = new Handler(context.getMainLooper());
        return sShared;
    }

    public static Handler newHandler(Context context) {
        return new Handler(context.getMainLooper());
    }
}
