/*
 * Holds a single process-wide observer that addObserver replaces; notifyError forwards to it and
 * does nothing when no observer is set.
 */
package com.galmenix.android.sdk.base.net;

/**
 * 全局的网络监听器
 */
public class HHNetApplicationConfig {
    private static HHNetObserver mNetObserver;

    public static void addObserver(HHNetObserver observer) {
        mNetObserver = observer;
    }

    public static void clear() {
        mNetObserver = null;
    }

    public static void notifyError(int State, String message) {
        if (null != mNetObserver) mNetObserver.onException(State, message);
    }
}
