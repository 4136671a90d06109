/*
 * A mutable holder for one message's fields, filled and read only through its getters and setters.
 * No method reads one field to set another, so the setters can be called in any order. The setters
 * for the subject, content and category strip leading and trailing whitespace before storing,
 * while every other setter keeps its argument exactly as passed.
 */
package com.norvidor.protocal.model;

import java.util.Date;

/**
 * 消息中心使用
 */
public class MsgBox {
    private String msg_id;

    private String msg_type_id;

    private String msg_subject;

    private String msg_type;

    private String msg_content;

    private String msg_param;

    /**
     * Boxed Integer, so an unset read state stays null rather than defaulting to 0; a caller that
     * unboxes it must check for null first or get a NullPointerException.
     */
    private Integer is_read;

    private Integer link_type;

    private String link_value;

    private String msg_cate;

    private String img_src;

    private String type_color;

    private String type_src;

    /**
     * Kept as a java.util.Date, which is mutable; the getter hands back the stored instance
     * itself, so a caller that changes it also changes this message's time.
     */
    private Date add_time;

    private Integer add_user_id;

    public Date getAdd_time() {
        return add_time;
    }

    public Integer getAdd_user_id() {
        return add_user_id;
    }

    public String getImg_src() {
        return img_src;
    }

    public Integer getIs_read() {
        return is_read;
    }

    public Integer getLink_type() {
        return link_type;
    }

    public String getLink_value() {
        return link_value;
    }

    public String getMsg_cate() {
        return msg_cate;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getMsg_param() {
        return msg_param;
    }

    public String getMsg_subject() {
        return msg_subject;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getMsg_type_id() {
        return msg_type_id;
    }

    public String getType_color() {
        return type_color;
    }

    public String getType_src() {
        return type_src;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public void setAdd_user_id(Integer add_user_id) {
        this.add_user_id = add_user_id;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public void setIs_read(Integer is_read) {
        this.is_read = is_read;
    }

    public void setLink_type(Integer link_type) {
        this.link_type = link_type;
    }

    public void setLink_value(String link_value) {
        this.link_value = link_value;
    }

    public void setMsg_cate(String msg_cate) {
        // Null passes through as null; any other value is trimmed, so "  promo " is stored as
        // "promo", and an all-blank string becomes an empty string, not null.
        this.msg_cate = msg_cate == null ? null : msg_cate.trim();
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content == null ? null : msg_content.trim();
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setMsg_param(String msg_param) {
        // Stored untrimmed, unlike the subject, content and category, so surrounding spaces in the
        // parameter text survive.
        this.msg_param = msg_param;
    }

    public void setMsg_subject(String msg_subject) {
        this.msg_subject = msg_subject == null ? null : msg_subject.trim();
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setMsg_type_id(String msg_type_id) {
        this.msg_type_id = msg_type_id;
    }

    public void setType_color(String type_color) {
        this.type_color = type_color;
    }

    public void setType_src(String type_src) {
        this.type_src = type_src;
    }
}
