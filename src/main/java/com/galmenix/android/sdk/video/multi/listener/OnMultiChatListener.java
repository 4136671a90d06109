/*
 * Callbacks for chat-level events: finish, transfer, a hearer joining and a doctor update.
 */
package com.galmenix.android.sdk.video.multi.listener;

public interface OnMultiChatListener {
    void onChatFinish();

    void onTransfer();

    void onHearerJoined();

    void onDoctorUpdate();
}
