package com.norvidor.zheb.bluetooth.device.nox.manager;

import android.content.Context;

import com.norvidor.zheb.bluetooth.device.nox.BaseCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The phone's own sleep monitoring during a sleep scene: collectStartSyn starts collecting,
 * collectStopSyn stops it, and the sleep analysis is reported to the callbacks (type 10012).
 *
 * Stand-in: the monitoring algorithm is not in the first commit, so nothing is collected and no
 * analysis is ever reported.
 */
public class AppManager {

    private static AppManager sInstance;

    private final Map<String, BaseCallback> mCallbacks = new LinkedHashMap<>();
    private boolean mCollecting;

    private AppManager() {
    }

    public static synchronized AppManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppManager();
        }
        return sInstance;
    }

    public synchronized void registCallBack(BaseCallback callback, String tag) {
        mCallbacks.put(tag, callback);
    }

    public synchronized void unRegistCallBack(BaseCallback callback) {
        mCallbacks.values().remove(callback);
    }

    public void collectStartSyn() {
        mCollecting = true;
    }

    public void collectStopSyn() {
        mCollecting = false;
    }

    public boolean isCollecting() {
        return mCollecting;
    }

    public void release() {
        mCollecting = false;
    }
}
