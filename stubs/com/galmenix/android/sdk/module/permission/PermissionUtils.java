package com.galmenix.android.sdk.module.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Stand-in for the SDK's permission helper (vendor code not in the first commit): a video call
 * needs the camera and the microphone, choosing photos needs reading storage; ask* requests them
 * from the activity (results come back to its onRequestPermissionsResult).
 */
public class PermissionUtils {
    public static final int REQUEST_CALL = 0x1101;
    public static final int REQUEST_READ = 0x1102;
    private static final String[] CALL = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private static final String[] READ = {Manifest.permission.READ_EXTERNAL_STORAGE};

    private static boolean granted(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    public static boolean havePermission(Context context) {
        return granted(context, CALL);
    }

    public static boolean haveReadSdcard(Context context) {
        return granted(context, READ);
    }

    public static void askForPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, CALL, REQUEST_CALL);
    }

    public static void askReadForPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, READ, REQUEST_READ);
    }
}
