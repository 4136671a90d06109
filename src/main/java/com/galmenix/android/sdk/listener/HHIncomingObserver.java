/*
 * Lazily created singleton that holds at most one incoming-call listener; notifyInComing forwards
 * to that listener when one is set.
 */
package com.galmenix.android.sdk.listener;

/**
 * 入呼监听观察者，目前只支持一个监听
 */
public class HHIncomingObserver {
    private static HHIncomingObserver instance;
    private HHIncomingListener mListener;

    public static HHIncomingObserver getInstance() {
        synchronized (HHIncomingObserver.class) {
            if (instance == null) {
                instance = new HHIncomingObserver();
            }
            return instance;
        }
    }

    private HHIncomingObserver() {
    }

    /**
     * 添加入呼监听
     * {@link HHIncomingListener}
     */
    public void addIncoming(HHIncomingListener listener) {
        // Replaces any earlier listener rather than adding to a list.
        mListener = listener;
    }

    public void clear() {
        mListener = null;
    }

    public void notifyInComing() {
        // With no listener registered, or after clear, the notification is dropped.
        if (mListener != null) {
            mListener.onIncoming();
        }
    }
}
