package com.galmenix.android.sdk.base.utils.cache;

import android.content.Context;

import com.galmenix.android.sdk.base.user.Caches;

/**
 * Stand-in for the SDK's preference store check (vendor code not in the first commit): check
 * makes sure the stored user cache is loaded before the IM login reads it.
 */
public class HHSharedPreferences {
    public static void check(Context context) {
        Caches.protectedCache(context);
    }
}
