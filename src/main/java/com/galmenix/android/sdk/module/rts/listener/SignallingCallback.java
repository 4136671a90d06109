/*
 * Signalling hooks to join or leave a channel for an inviter user id.
 */
package com.galmenix.android.sdk.module.rts.listener;

public interface SignallingCallback {

    void doJoin(String channelId, String inviterUserId);

    void leave(String channelId, String inviterUserId);
}
