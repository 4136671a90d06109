/*
 * Holds one feedback entry together with its reply, as a plain bean with getters and setters and
 * no other logic. The text setters for content, remark, reply content, reply name, appellation and
 * contact trim surrounding whitespace and keep null as null. The number and date setters store
 * their values unchanged.
 */
package com.norvidor.protocal.model;

import java.util.Date;

public class FeedBack {
   
    private Date add_time;

    private String feedback_content;

    private Integer feedback_id;

    private String feedback_remark;

    /**
     * The state is a boxed Short while the other codes are Integer, so a caller passing a literal
     * must cast it, as in setFeedback_state((short) 1).
     */
    private Short feedback_state;

    private Integer feedback_type;

    private Integer is_complaint;

    private Date modify_time;

    private String reply_content;

    private String reply_name;

    /**
     * Like the other Integer fields, reply_read is null until set, so a missing value stays
     * distinct from 0.
     */
    private Integer reply_read;

    private Date reply_time;

    private Integer reply_user_id;

    private Integer source_type;

    private String user_appellation;

    private String user_contact;

    private Integer user_id;

    public Date getAdd_time() {
        return add_time;
    }

    public String getFeedback_content() {
        return feedback_content;
    }

    public Integer getFeedback_id() {
        return feedback_id;
    }

    public String getFeedback_remark() {
        return feedback_remark;
    }

    public Short getFeedback_state() {
        return feedback_state;
    }

    public Integer getFeedback_type() {
        return feedback_type;
    }

    public Integer getIs_complaint() {
        return is_complaint;
    }

    public Date getModify_time() {
        return modify_time;
    }

    public String getReply_content() {
        return reply_content;
    }

    public String getReply_name() {
        return reply_name;
    }

    public Integer getReply_read() {
        return reply_read;
    }

    public Date getReply_time() {
        return reply_time;
    }

    public Integer getReply_user_id() {
        return reply_user_id;
    }

    public Integer getSource_type() {
        return source_type;
    }

    public String getUser_appellation() {
        return user_appellation;
    }

    public String getUser_contact() {
        return user_contact;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public void setFeedback_content(String feedback_content) {
        // Because of the trimming, content made only of spaces is stored as an empty string rather
        // than null, so emptiness checks should test for "" as well as null.
        this.feedback_content = feedback_content == null ? null : feedback_content.trim();
    }

    public void setFeedback_id(Integer feedback_id) {
        this.feedback_id = feedback_id;
    }

    public void setFeedback_remark(String feedback_remark) {
        this.feedback_remark = feedback_remark == null ? null : feedback_remark.trim();
    }

    public void setFeedback_state(Short feedback_state) {
        this.feedback_state = feedback_state;
    }

    public void setFeedback_type(Integer feedback_type) {
        this.feedback_type = feedback_type;
    }

    public void setIs_complaint(Integer is_complaint) {
        this.is_complaint = is_complaint;
    }

    public void setModify_time(Date modify_time) {
        this.modify_time = modify_time;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content == null ? null : reply_content.trim();
    }

    public void setReply_name(String reply_name) {
        this.reply_name = reply_name == null ? null : reply_name.trim();
    }

    public void setReply_read(Integer reply_read) {
        this.reply_read = reply_read;
    }

    public void setReply_time(Date reply_time) {
        this.reply_time = reply_time;
    }

    public void setReply_user_id(Integer reply_user_id) {
        this.reply_user_id = reply_user_id;
    }

    public void setSource_type(Integer source_type) {
        this.source_type = source_type;
    }

    public void setUser_appellation(String user_appellation) {
        this.user_appellation = user_appellation == null ? null : user_appellation.trim();
    }

    public void setUser_contact(String user_contact) {
        this.user_contact = user_contact == null ? null : user_contact.trim();
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }
}
