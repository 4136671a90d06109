/*
 * Hands the permission request to RomUtils.tryGo, with the context and null.
 */
package com.galmenix.android.sdk.module.permission.romUtils;

import android.content.Context;

public class VivoUtils {
    private static final String TAG = "VivoUtils";

    public static void applyVivoPermission(Context context) {
        RomUtils.tryGo(context, null);
    }
}
