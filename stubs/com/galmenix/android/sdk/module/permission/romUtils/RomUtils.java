package com.galmenix.android.sdk.module.permission.romUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Stand-in for the SDK's ROM helper (vendor code not in the first commit): tryGo opens the given
 * settings screen, or with none (null) the app's details page in the system settings, where its
 * permissions are granted. Returns whether a screen could be opened.
 */
public class RomUtils {
    public static boolean tryGo(Context context, Intent intent) {
        Intent target = intent;
        if (null == target) {
            target = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(target);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
