/*
 * Stand-in for com.github.xuexiangjys:XUpdate (_XUpdate): the updater's shared state, which
 * prompts are showing, failure reporting and installing the downloaded apk.
 */
package com.xuexiang.xupdate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class _XUpdate {

    private static final Map<String, Boolean> sPrompterShow = new ConcurrentHashMap<>();

    private _XUpdate() {
    }

    public static void setIsPrompterShow(@Nullable String url, boolean isShow) {
        if (url == null) return;
        if (isShow) sPrompterShow.put(url, true);
        else sPrompterShow.remove(url);
    }

    public static boolean isPrompterShow(@Nullable String url) {
        return url != null && sPrompterShow.containsKey(url);
    }

    public static void onUpdateError(int code) {
        onUpdateError(new UpdateError(code));
    }

    public static void onUpdateError(int code, @Nullable String message) {
        onUpdateError(new UpdateError(code, message));
    }

    public static void onUpdateError(@NonNull UpdateError error) {
        XUpdate.get().getFailureListener().onFailure(error);
    }

    /** Opens the system installer for the update's stored apk; false (and a failure) when it can't. */
    public static boolean startInstallApk(@NonNull Context context, @Nullable UpdateEntity updateEntity) {
        File file = UpdateUtils.getApkFileByUpdateEntity(updateEntity);
        if (file == null || !file.isFile()) {
            onUpdateError(UpdateError.INSTALL_FAILED, "apk not found");
            return false;
        }
        return startInstallApk(context, file);
    }

    public static boolean startInstallApk(@NonNull Context context, @NonNull File apk) {
        Uri uri = Build.VERSION.SDK_INT >= 24 ? providerUri(context, apk) : Uri.fromFile(apk);
        if (uri == null) {
            onUpdateError(UpdateError.INSTALL_FAILED, "no FileProvider shares " + apk);
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            onUpdateError(UpdateError.INSTALL_FAILED, e.getMessage());
            return false;
        }
    }

    /** A content URI from whichever of the app's own FileProviders shares the file. */
    @Nullable
    private static Uri providerUri(Context context, File file) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers == null) return null;
            for (ProviderInfo provider : info.providers) {
                if (provider.authority == null) continue;
                for (String authority : provider.authority.split(";")) {
                    try {
                        return FileProvider.getUriForFile(context, authority, file);
                    } catch (RuntimeException ignored) {
                        // not a FileProvider, or it does not share this folder
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }
}
