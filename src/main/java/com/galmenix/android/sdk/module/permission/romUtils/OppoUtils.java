/*
 * Delegates the permission request entirely to RomUtils.tryGo, passing the context and null.
 */
package com.galmenix.android.sdk.module.permission.romUtils;

import android.content.Context;

public class OppoUtils {
    private static final String TAG = "OppoUtils";

    public static void applyOppoPermission(Context context) {
        RomUtils.tryGo(context, null);
    }
}
