/*
 * Serializable invitation payload passed to OnRtsListener.onInvite: image address, pixel size,
 * order and room ids, with signalingType preset to "Rts".
 */
package com.galmenix.android.sdk.module.rts.entity;

import java.io.Serializable;

/**
 * RTS命令解析
 */
public class RTSCustomInfo implements Serializable {
    public String imageUrl;
    public int width;   // px
    public int height;  // px
    public String signalingType = "Rts";
    public String orderId;  // 家庭订单id
    public String channelId;    // 当前房间id
}
