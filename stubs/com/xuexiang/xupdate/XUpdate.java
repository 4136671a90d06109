/*
 * Stand-in for com.github.xuexiangjys:XUpdate (XUpdate), which no reachable registry serves. Own
 * code written from the app's callers: the global settings (the app's IUpdateHttpService, GET or
 * POST, Wi-Fi only, failure listener) and newBuild, which starts a version check.
 */
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.Map;
import java.util.TreeMap;

public final class XUpdate {

    private static final String TAG = "XUpdate";
    private static volatile XUpdate sInstance;

    private Application mContext;
    private boolean mDebug;
    boolean mIsGet = true;
    boolean mIsWifiOnly = false;
    boolean mIsAutoMode = false;
    boolean mSupportSilentInstall = false;
    final Map<String, Object> mParams = new TreeMap<>();
    IUpdateHttpService mHttpService;
    private OnUpdateFailureListener mFailureListener;

    private XUpdate() {
    }

    public static XUpdate get() {
        if (sInstance == null) {
            synchronized (XUpdate.class) {
                if (sInstance == null) sInstance = new XUpdate();
            }
        }
        return sInstance;
    }

    public void init(@NonNull Application application) {
        mContext = application;
    }

    @Nullable
    public static Context getContext() {
        // Before init this stub gives null, unlike the library, which throws
        // ExceptionInInitializerError.
        return get().mContext;
    }

    @NonNull
    public static UpdateManager.Builder newBuild(@NonNull Context context) {
        return new UpdateManager.Builder(context);
    }

    public XUpdate debug(boolean debug) {
        mDebug = debug;
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        mIsGet = isGet;
        return this;
    }

    public XUpdate isWifiOnly(boolean isWifiOnly) {
        mIsWifiOnly = isWifiOnly;
        return this;
    }

    /** Kept for the app's settings; this updater always leaves installing to the user. */
    public XUpdate isAutoMode(boolean isAutoMode) {
        mIsAutoMode = isAutoMode;
        return this;
    }

    public XUpdate supportSilentInstall(boolean supportSilentInstall) {
        mSupportSilentInstall = supportSilentInstall;
        return this;
    }

    public XUpdate param(@NonNull String key, @NonNull Object value) {
        mParams.put(key, value);
        return this;
    }

    public XUpdate setIUpdateHttpService(@NonNull IUpdateHttpService httpService) {
        mHttpService = httpService;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(@NonNull OnUpdateFailureListener listener) {
        mFailureListener = listener;
        return this;
    }

    @NonNull
    OnUpdateFailureListener getFailureListener() {
        if (mFailureListener != null) return mFailureListener;
        return error -> Log.w(TAG, "update failed: " + error);
    }

    void log(String message) {
        if (mDebug) Log.d(TAG, message);
    }
}
