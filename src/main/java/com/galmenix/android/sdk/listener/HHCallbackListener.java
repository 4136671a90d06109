/*
 * Callbacks reporting whether a call-back was accepted or refused.
 */
package com.galmenix.android.sdk.listener;

/**
 * 回呼接听接口
 */
public interface HHCallbackListener {
    void onAccept();

    void onRefuse();
}
