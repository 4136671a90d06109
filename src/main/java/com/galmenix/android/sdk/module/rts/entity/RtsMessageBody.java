/*
 * Serializable pair of a content string and the channel id it belongs to.
 */
package com.galmenix.android.sdk.module.rts.entity;

import java.io.Serializable;

public class RtsMessageBody implements Serializable {
    public String mContent;
    public String mChannelId;

    public RtsMessageBody(String content, String channelId) {
        mContent = content;
        mChannelId = channelId;
    }

}
