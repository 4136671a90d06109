/*
 * Passes the permission request straight to RomUtils.tryGo, with the context and null.
 */
package com.galmenix.android.sdk.module.permission.romUtils;

import android.content.Context;

public class QikuUtils {
    private static final String TAG = "QikuUtils";

    public static void applyPermission(Context context) {
        RomUtils.tryGo(context, null);
    }
}
