/*
 * Serializable pair of a signalling channel id and a room chat id; the private constructor means
 * instances come only from create.
 */
package com.galmenix.android.sdk.video.multi.entity;

import java.io.Serializable;

public class RoomInfo implements Serializable {
    public String mSignallingChannelId;
    public long mRoomChatId;

    private RoomInfo(String signid, long chatId) {
        this.mSignallingChannelId = signid;
        this.mRoomChatId = chatId;
    }

    public static RoomInfo create(String signid, long chatId) {
        return new RoomInfo(signid, chatId);
    }
}
