/*
 * Stand-in for com.github.xuexiangjys:XUpdate (UpdateManager), which no reachable registry serves.
 * Own code written from the app's callers: one version check. It asks the app's IUpdateHttpService
 * for the check URL, hands the answer to the app's IUpdateParser, and shows a found update with the
 * app's IUpdatePrompter; every other outcome goes to the failure listener. Downloads go through the
 * same http service and end in the system installer.
 */
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnFileDownloadListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TreeMap;

public class UpdateManager implements IUpdateProxy {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private WeakReference<Context> mContext;
    private final String mUrl;
    private final Map<String, Object> mParams;
    private final boolean mIsGet;
    private final boolean mIsWifiOnly;
    private IUpdateHttpService mHttpService;
    private IUpdateParser mParser;
    private IUpdatePrompter mPrompter;
    private final PromptEntity mPromptEntity;
    private UpdateEntity mUpdateEntity;

    private UpdateManager(Builder builder) {
        mContext = new WeakReference<>(builder.context);
        mUrl = builder.updateUrl;
        mParams = builder.params;
        mIsGet = builder.isGet;
        mIsWifiOnly = builder.isWifiOnly;
        mHttpService = builder.httpService;
        mParser = builder.parser;
        mPrompter = builder.prompter;
        mPromptEntity = builder.promptEntity;
    }

    @Nullable
    @Override
    public Context getContext() {
        return mContext == null ? null : mContext.get();
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public void update() {
        Context context = getContext();
        // Unlike the library, which falls back to its default parser and prompter when none is
        // given, this stub fails with CHECK_NET_REQUEST when either one is unset.
        if (context == null || mHttpService == null || mParser == null || mPrompter == null) {
            _XUpdate.onUpdateError(UpdateError.CHECK_NET_REQUEST, "updater not set up");
            return;
        }
        if (mUrl == null || mUrl.isEmpty()) {
            _XUpdate.onUpdateError(UpdateError.CHECK_NET_REQUEST, "no update url");
            return;
        }
        if (mIsWifiOnly && !isWifi(context)) {
            _XUpdate.onUpdateError(UpdateError.CHECK_NO_WIFI);
            return;
        }
        if (_XUpdate.isPrompterShow(mUrl)) {
            _XUpdate.onUpdateError(UpdateError.CHECK_UPDATING);
            return;
        }
        XUpdate.get().log("checking " + mUrl);
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                MAIN.post(() -> onCheckResult(result));
            }

            @Override
            public void onError(Throwable throwable) {
                MAIN.post(() -> _XUpdate.onUpdateError(UpdateError.CHECK_NET_REQUEST,
                        throwable == null ? null : throwable.getMessage()));
            }
        };
        if (mIsGet) mHttpService.asyncGet(mUrl, mParams, callback);
        else mHttpService.asyncPost(mUrl, mParams, callback);
    }

    private void onCheckResult(@Nullable String result) {
        if (result == null || result.isEmpty()) {
            _XUpdate.onUpdateError(UpdateError.CHECK_JSON_EMPTY);
            return;
        }
        try {
            if (mParser.isAsyncParser()) {
                mParser.parseJson(result, entity -> MAIN.post(() -> onParsed(entity)));
            } else {
                onParsed(mParser.parseJson(result));
            }
        } catch (Exception e) {
            _XUpdate.onUpdateError(UpdateError.CHECK_PARSE, e.getMessage());
        }
    }

    private void onParsed(@Nullable UpdateEntity entity) {
        if (entity == null) {
            _XUpdate.onUpdateError(UpdateError.CHECK_PARSE, "parser gave no result");
            return;
        }
        if (!entity.isHasUpdate()) {
            _XUpdate.onUpdateError(UpdateError.CHECK_NO_NEW_VERSION);
            return;
        }
        mUpdateEntity = entity;
        if (getContext() == null) {
            _XUpdate.onUpdateError(UpdateError.PROMPT_UNKNOWN, "context gone before the prompt");
            return;
        }
        mPrompter.showPrompt(entity, this, mPromptEntity);
    }

    @Override
    public void startDownload(@NonNull UpdateEntity updateEntity, @Nullable OnFileDownloadListener downloadListener) {
        Context context = getContext();
        if (context == null) context = XUpdate.getContext();
        if (context == null || mHttpService == null) {
            _XUpdate.onUpdateError(UpdateError.DOWNLOAD_FAILED, "updater not set up");
            return;
        }
        final Context appContext = context.getApplicationContext();
        String dir = UpdateUtils.getApkCacheDir(appContext);
        new File(dir).mkdirs();
        String name = UpdateUtils.getApkNameByDownloadUrl(updateEntity.getDownloadUrl(), updateEntity.getVersionCode());
        // The file goes straight through the http service, with no download service or
        // notification as in the library; progress reaches only the listener, and
        // backgroundDownload just starts this same call with no listener.
        mHttpService.download(updateEntity.getDownloadUrl(), dir, name, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                MAIN.post(() -> {
                    if (downloadListener != null) downloadListener.onStart();
                });
            }

            @Override
            public void onProgress(float progress, long total) {
                MAIN.post(() -> {
                    if (downloadListener != null) downloadListener.onProgress(progress, total);
                });
            }

            @Override
            public void onSuccess(File file) {
                MAIN.post(() -> {
                    boolean install = downloadListener == null || downloadListener.onCompleted(file);
                    if (install) _XUpdate.startInstallApk(appContext, file);
                });
            }

            @Override
            public void onError(Throwable throwable) {
                MAIN.post(() -> {
                    if (downloadListener != null) downloadListener.onError(throwable);
                    _XUpdate.onUpdateError(UpdateError.DOWNLOAD_FAILED,
                            throwable == null ? null : throwable.getMessage());
                });
            }
        });
    }

    /** Downloads on without a listener; the installer opens when done. */
    @Override
    public void backgroundDownload() {
        if (mUpdateEntity != null) startDownload(mUpdateEntity, null);
    }

    @Override
    public void cancelDownload() {
        if (mHttpService != null && mUpdateEntity != null) {
            mHttpService.cancelDownload(mUpdateEntity.getDownloadUrl());
        }
    }

    @Override
    public void recycle() {
        mContext = null;
    }

    @SuppressWarnings("deprecation")
    private static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static class Builder {
        final Context context;
        String updateUrl;
        final Map<String, Object> params = new TreeMap<>();
        boolean isGet;
        boolean isWifiOnly;
        IUpdateHttpService httpService;
        IUpdateParser parser;
        IUpdatePrompter prompter;
        PromptEntity promptEntity = new PromptEntity();

        Builder(@NonNull Context context) {
            this.context = context;
            XUpdate global = XUpdate.get();
            params.putAll(global.mParams);
            isGet = global.mIsGet;
            isWifiOnly = global.mIsWifiOnly;
            httpService = global.mHttpService;
        }

        public Builder updateUrl(@NonNull String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder param(@NonNull String key, @NonNull Object value) {
            params.put(key, value);
            return this;
        }

        public Builder isGet(boolean isGet) {
            this.isGet = isGet;
            return this;
        }

        public Builder isWifiOnly(boolean isWifiOnly) {
            this.isWifiOnly = isWifiOnly;
            return this;
        }

        public Builder updateHttpService(@NonNull IUpdateHttpService httpService) {
            this.httpService = httpService;
            return this;
        }

        public Builder updateParser(@NonNull IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder updatePrompter(@NonNull IUpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        public Builder promptIgnoreDownloadError(boolean ignore) {
            promptEntity.setIgnoreDownloadError(ignore);
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }

        public void update() {
            build().update();
        }
    }
}
