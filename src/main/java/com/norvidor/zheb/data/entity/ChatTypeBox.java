/*
 * Extends MsgTypeBox with an int image id and styled last-message text, reachable both as public
 * fields and through getters and setters.
 */
package com.norvidor.zheb.data.entity;

import android.text.Spannable;

import com.norvidor.protocal.model.MsgTypeBox;

public class ChatTypeBox extends MsgTypeBox {

	public int imageId;
	public Spannable recent_msg_text; // 最近消息

	public int getImageId() {
		return imageId;
	}

	public Spannable getRecent_msg_text() {
		return recent_msg_text;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	/**
	 * Stores the Spannable reference it receives, so later edits to that object show up here.
	 */
	public void setRecent_msg_text(Spannable recent_msg_text) {
		this.recent_msg_text = recent_msg_text;
	}
}
