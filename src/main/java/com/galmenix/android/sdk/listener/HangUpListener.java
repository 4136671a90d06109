/*
 * Internal callback fired by HHVideoNotification.onFinish after the call listener is cleared.
 */
package com.galmenix.android.sdk.listener;

/**
 * 内部使用
 */
public interface HangUpListener {
    void onHangup();
}
