/*
 * Answers API-level and build-type checks, and opens this app's notification settings. The version
 * checks compare Build.VERSION.SDK_INT with fixed levels. openNotification picks the settings
 * intent by API level and then launches it.
 */
package com.norvidor.base_utils.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.norvidor.base_utils.BuildConfig;

/**
 * 系统版本判断与系统设置页跳转。
 */
public class SystemHelper {

    /** Android 6.0 及以上 */
    public static boolean isAboveAndrM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Android 9 及以上 */
    public static boolean isAboveAndrP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /** Android 12 及以上 */
    public static boolean isAboveAndrS() {
        return Build.VERSION.SDK_INT >= 31;
    }

    /** Android 13 及以上 */
    public static boolean isAboveAndrT() {
        return Build.VERSION.SDK_INT >= 33;
    }

    /** 是否为 release 构建 */
    public static boolean isReleaseType() {
        return "release".equals(BuildConfig.BUILD_TYPE);
    }

    /** 打开本应用的通知设置页，不支持时打开应用详情页 */
    public static void openNotification(Context context) {
        Intent intent;
        // The per-app notification screen, which takes EXTRA_APP_PACKAGE, is used from Android 8.0
        // on. Earlier versions get the app details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // The intent always starts in a new task, so any Context works, including the Application.
        // A device without this settings screen only gets a printed stack trace.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
