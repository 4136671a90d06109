/*
 * Plain serializable data holding a count, a time and a message text.
 */
package com.galmenix.android.sdk.module.video.data.entity;

import java.io.Serializable;

/**
 * 医生重复匹配的提示消息
 */
public class LineupWait implements Serializable {
    public int count;
    public int time;
    public String msg;
}
