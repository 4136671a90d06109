/*
 * Reports signalling results, an order id with an IM chat id or an int error; MultiRtc implements
 * it.
 */
package com.galmenix.android.sdk.video.multi.listener;

public interface OnSignallingListener {
    void onSignallingStats(String orderId, long imChatId);

    void onSignallingFail(int error);
}
