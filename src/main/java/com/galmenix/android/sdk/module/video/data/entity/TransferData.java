/*
 * Serializable fields for a transfer command: a target uuid, a department id and an order id.
 */
package com.galmenix.android.sdk.module.video.data.entity;

import java.io.Serializable;

public class TransferData implements Serializable {
	public String command;
	public long transUuid;
	public String deptId;
	public String orderId;
}
