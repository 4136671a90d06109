/*
 * Serializable whiteboard command; RTSWebWindow puts its groupId and orderId into the page
 * address.
 */
package com.galmenix.android.sdk.module.rts.entity;

import java.io.Serializable;

/**
 * 连接白板命令解析
 */
public class HHRTSMessage implements Serializable {
    public String orderId;   // 家庭订单id
    public String groupId;   // 家庭订单群组id
    public String command;   // 白板命令
}
