/*
 * Part of the stand-in for com.github.getActivity:XXPermissions: whether a permission is granted
 * on this device's API level, which permissions are granted in a settings page instead of the
 * system dialog, and which page that is.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Answers, for the running API level, whether a permission is granted, which runtime names to ask
 * for and which settings page grants it. The public XXPermissions knows many more permissions and
 * tries device makers' own permission pages before falling back to the app details page. This stub
 * knows only the names in Permission, and goes straight to the app details page when its one
 * intent does not resolve.
 */
final class PermissionChecks {

    private PermissionChecks() {
    }

    static boolean isSpecial(@NonNull String permission) {
        switch (permission) {
            case Permission.MANAGE_EXTERNAL_STORAGE:
            case Permission.SYSTEM_ALERT_WINDOW:
            case Permission.WRITE_SETTINGS:
            case Permission.REQUEST_INSTALL_PACKAGES:
            case Permission.NOTIFICATION_SERVICE:
                return true;
            default:
                return false;
        }
    }

    /** The runtime permissions that stand for this one on the running API level (empty: nothing to ask). */
    @NonNull
    static List<String> runtimeNames(@NonNull String permission) {
        List<String> out = new ArrayList<>();
        int sdk = Build.VERSION.SDK_INT;
        switch (permission) {
            case Permission.POST_NOTIFICATIONS:
                if (sdk >= 33) out.add(permission);
                break;
            case Permission.ACCESS_BACKGROUND_LOCATION:
                out.add(sdk >= 29 ? permission : Permission.ACCESS_FINE_LOCATION);
                break;
            case Permission.ACCESS_MEDIA_LOCATION:
            case Permission.ACTIVITY_RECOGNITION:
                if (sdk >= 29) out.add(permission);
                break;
            case Permission.BODY_SENSORS_BACKGROUND:
                out.add(sdk >= 33 ? permission : Permission.BODY_SENSORS);
                break;
            default:
                out.add(permission);
        }
        return out;
    }

    static boolean isGranted(@NonNull Context context, @NonNull String permission) {
        int sdk = Build.VERSION.SDK_INT;
        switch (permission) {
            case Permission.MANAGE_EXTERNAL_STORAGE:
                if (sdk >= 30) return Environment.isExternalStorageManager();
                return granted(context, Permission.READ_EXTERNAL_STORAGE)
                        && granted(context, Permission.WRITE_EXTERNAL_STORAGE);
            case Permission.SYSTEM_ALERT_WINDOW:
                return Settings.canDrawOverlays(context);
            case Permission.WRITE_SETTINGS:
                return Settings.System.canWrite(context);
            case Permission.REQUEST_INSTALL_PACKAGES:
                return sdk < 26 || context.getPackageManager().canRequestPackageInstalls();
            case Permission.NOTIFICATION_SERVICE:
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            case Permission.POST_NOTIFICATIONS:
                if (sdk < 33) return NotificationManagerCompat.from(context).areNotificationsEnabled();
                return granted(context, permission);
            default:
                for (String name : runtimeNames(permission)) {
                    if (!granted(context, name)) return false;
                }
                return true;
        }
    }

    private static boolean granted(Context context, String name) {
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    @NonNull
    static List<String> denied(@NonNull Context context, @NonNull Collection<String> permissions) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(context, p)) out.add(p);
        }
        return out;
    }

    @NonNull
    static List<String> granted(@NonNull Context context, @NonNull Collection<String> permissions) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) {
            if (isGranted(context, p)) out.add(p);
        }
        return out;
    }

    /** True when the system will not show its dialog for this denied permission any more. */
    static boolean isDoNotAskAgain(@NonNull Activity activity, @NonNull String permission) {
        if (isSpecial(permission)) return false;
        for (String name : runtimeNames(permission)) {
            if (!granted(activity, name) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) {
                return true;
            }
        }
        return false;
    }

    /** The settings page where the user grants this permission. */
    @NonNull
    static Intent settingsIntent(@NonNull Context context, @NonNull String permission) {
        Uri pkg = Uri.parse("package:" + context.getPackageName());
        Intent intent;
        int sdk = Build.VERSION.SDK_INT;
        switch (permission) {
            case Permission.MANAGE_EXTERNAL_STORAGE:
                intent = sdk >= 30 ? new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, pkg) : null;
                break;
            case Permission.SYSTEM_ALERT_WINDOW:
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, pkg);
                break;
            case Permission.WRITE_SETTINGS:
                intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, pkg);
                break;
            case Permission.REQUEST_INSTALL_PACKAGES:
                intent = sdk >= 26 ? new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, pkg) : null;
                break;
            case Permission.NOTIFICATION_SERVICE:
            case Permission.POST_NOTIFICATIONS:
                intent = sdk >= 26 ? new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName()) : null;
                break;
            default:
                intent = null;
        }
        if (intent == null || intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, pkg);
        }
        return intent;
    }

    /** One settings page for a set of permissions: the special one's page when there is one alone, else the app's details. */
    @NonNull
    static Intent settingsIntent(@NonNull Context context, @NonNull List<String> permissions) {
        if (permissions.size() == 1) return settingsIntent(context, permissions.get(0));
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
    }
}
