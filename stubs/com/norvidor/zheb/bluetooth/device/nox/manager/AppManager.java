package com.norvidor.zheb.bluetooth.device.nox.manager;

import android.content.Context;

import com.medica.xiangshui.jni.phone.PhoneAlgorithmOut;
import com.norvidor.zheb.bluetooth.device.nox.BaseCallback;
import com.norvidor.zheb.bluetooth.device.nox.bean.CallbackData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the sleep-light vendor's monitoring manager (its SDK and sleep algorithm are not
 * in the first commit): collectStartSyn starts a night's monitoring, collectStopSyn ends it and
 * reports the sleep analysis to the callbacks (type 10012). The analysis can't be worked out
 * here: it is what a run hands in with sleepAnalysed while monitoring, and none is reported
 * without it.
 */
public class AppManager {

    private static final int TYPE_SLEEP_ANALYSIS = 10012;
    private static AppManager sInstance;

    private final Map<String, BaseCallback> mCallbacks = new LinkedHashMap<>();
    private boolean mCollecting;
    private PhoneAlgorithmOut mAnalysis;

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
        mAnalysis = null;
    }

    /** The night's analysis, as the sleep algorithm would give it; taken only while monitoring. */
    public void sleepAnalysed(PhoneAlgorithmOut analysis) {
        if (mCollecting) {
            mAnalysis = analysis;
        }
    }

    public void collectStopSyn() {
        PhoneAlgorithmOut analysis = mCollecting ? mAnalysis : null;
        mCollecting = false;
        mAnalysis = null;
        if (analysis != null) {
            CallbackData data = new CallbackData(TYPE_SLEEP_ANALYSIS, true, analysis);
            BaseCallback[] callbacks;
            synchronized (this) {
                callbacks = mCallbacks.values().toArray(new BaseCallback[0]);
            }
            for (BaseCallback callback : callbacks) {
                callback.onDataCallback(data);
            }
        }
    }

    public boolean isCollecting() {
        return mCollecting;
    }

    public void release() {
        mCollecting = false;
        mAnalysis = null;
    }
}
