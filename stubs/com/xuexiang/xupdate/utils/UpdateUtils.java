/*
 * Stand-in for com.github.xuexiangjys:XUpdate (utils.UpdateUtils): where an update's apk is stored
 * and whether it is there already.
 */
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;

public final class UpdateUtils {

    private UpdateUtils() {
    }

    /** The folder downloads go to: the app's external cache, else its internal cache. */
    @NonNull
    public static String getApkCacheDir(@NonNull Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) base = context.getCacheDir();
        return new File(base, "xupdate").getAbsolutePath();
    }

    /** The file name: the URL's last path segment (fragment and query dropped), else one made from the version. */
    @NonNull
    public static String getApkNameByDownloadUrl(@Nullable String downloadUrl, int versionCode) {
        String name = null;
        if (downloadUrl != null && !downloadUrl.isEmpty()) {
            name = Uri.parse(downloadUrl).getLastPathSegment();
        }
        if (name == null || name.isEmpty()) name = "update_" + versionCode + ".apk";
        if (!name.endsWith(".apk")) name = name + ".apk";
        return name;
    }

    @Nullable
    public static File getApkFileByUpdateEntity(@Nullable UpdateEntity updateEntity) {
        Context context = XUpdate.getContext();
        if (updateEntity == null || context == null) return null;
        return new File(getApkCacheDir(context),
                getApkNameByDownloadUrl(updateEntity.getDownloadUrl(), updateEntity.getVersionCode()));
    }

    /** True when the apk is stored in full (its size, when the entity names one in KB, matches). */
    public static boolean isApkDownloaded(@Nullable UpdateEntity updateEntity) {
        File file = getApkFileByUpdateEntity(updateEntity);
        if (file == null || !file.isFile() || file.length() == 0) return false;
        long sizeKb = updateEntity.getSize();
        return sizeKb <= 0 || Math.abs(file.length() / 1024 - sizeKb) <= 1;
    }
}
