/*
 * A mutable holder for one row of a per-type message summary: an id, a name and description, an
 * unread tally, the latest message's time and text, and an image source. Every setter stores its
 * argument unchanged, without trimming.
 */
package com.norvidor.protocal.model;

/**
 * 消息盒子
 */
public class MsgTypeBox {

    //	| 消息类型ID | 消息类型名称 | 未读数 | 消息描述 | 最近一条消息时间 | 最近一条消息内容 | 图标


    private String msg_type_id;

    private String type_name;

    /**
     * Boxed, so null means no count was set; an unboxing read of a null here throws a
     * NullPointerException.
     */
    private Integer unread_count;

    private String type_desc;

    /**
     * Held as text rather than a Date, so no parsing or formatting happens here, and the string
     * keeps whatever format the caller gives it.
     */
    private String recent_msg_time;

    private String recent_msg_content;

    private String img_src;

    public String getImg_src() {
        return img_src;
    }

    public String getMsg_type_id() {
        return msg_type_id;
    }

    public String getRecent_msg_content() {
        return recent_msg_content;
    }

    public String getRecent_msg_time() {
        return recent_msg_time;
    }

    public String getType_desc() {
        return type_desc;
    }

    public String getType_name() {
        return type_name;
    }

    public Integer getUnread_count() {
        return unread_count;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public void setMsg_type_id(String msg_type_id) {
        this.msg_type_id = msg_type_id;
    }

    public void setRecent_msg_content(String recent_msg_content) {
        this.recent_msg_content = recent_msg_content;
    }

    public void setRecent_msg_time(String recent_msg_time) {
        this.recent_msg_time = recent_msg_time;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUnread_count(Integer unread_count) {
        this.unread_count = unread_count;
    }
}
