/*
 * Stand-in for com.github.xuexiangjys:XUpdate (proxy.IUpdateHttpService): the network calls the
 * app supplies; the updater does no networking of its own.
 */
package com.xuexiang.xupdate.proxy;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Map;

public interface IUpdateHttpService {

    void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callBack);

    void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callBack);

    void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull DownloadCallback callback);

    void cancelDownload(@NonNull String url);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    interface DownloadCallback {
        void onStart();

        /** progress 0..1 of total bytes. */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
