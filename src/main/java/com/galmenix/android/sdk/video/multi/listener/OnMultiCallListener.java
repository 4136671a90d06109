/*
 * Receives the outcome of a multi-party call: status, failure code, cancel or success.
 */
package com.galmenix.android.sdk.video.multi.listener;

public interface OnMultiCallListener {
    void onSessionStats(String command);

    void onFail(int code);

    void onCancel();

    void onCallSuccess(long chatId);
}
