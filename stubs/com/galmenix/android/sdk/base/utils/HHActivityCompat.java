package com.galmenix.android.sdk.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in for the SDK's activity helper (vendor code not in the first commit): isDead tells
 * whether the activity behind a context is finishing or destroyed (a context without an
 * activity, or null, counts as dead).
 */
public class HHActivityCompat {
    public static boolean isDead(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) return true;
        Activity activity = (Activity) context;
        return activity.isFinishing() || activity.isDestroyed();
    }
}
