/*
 * Serializable record of fourteen private fields, each reached only through its own getter and
 * setter. None of the accessors validates, trims or converts, so every value, null included, reads
 * back exactly as it was set. Nothing links one field to another. The class declares no
 * serialVersionUID, so the default one is derived from the class shape and changes when fields are
 * added or renamed.
 */
package com.norvidor.protocal.model.family;

import java.io.Serializable;
import java.util.Date;

public class FamilyUnreadComment implements Serializable {

    private String comment_content;

    /**
     * Integer rather than int, so an unset id reads back as null, and assigning getCorr_id() to an
     * int in that case throws NullPointerException.
     */
    private Integer corr_id;

    private String corr_title;

    private String corr_url;

    private Date created_at;

    private String family_msg_comment_id;

    private String family_msg_id;

    private String head_thumb;

    private String img_src;

    private String msg_content;

    private String msg_title;

    /**
     * Also boxed: null when no type was set, so compare with equals or check for null before
     * unboxing.
     */
    private Integer msg_type;

    private String opp_family_role_name;

    private String user_id;

    public String getComment_content() {
        return comment_content;
    }

    public Integer getCorr_id() {
        return corr_id;
    }

    public String getCorr_title() {
        return corr_title;
    }

    public String getCorr_url() {
        return corr_url;
    }

    /**
     * Hands out the same Date instance that is stored, so changes made through it show up here.
     */
    public Date getCreated_at() {
        return created_at;
    }

    public String getFamily_msg_comment_id() {
        return family_msg_comment_id;
    }

    public String getFamily_msg_id() {
        return family_msg_id;
    }

    public String getHead_thumb() {
        return head_thumb;
    }

    public String getImg_src() {
        return img_src;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public Integer getMsg_type() {
        return msg_type;
    }

    public String getOpp_family_role_name() {
        return opp_family_role_name;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Unlike the trimming setters in FamilyRoleRelation, these setters store strings untouched, so
     * padded text is kept.
     */
    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public void setCorr_id(Integer corr_id) {
        this.corr_id = corr_id;
    }

    public void setCorr_title(String corr_title) {
        this.corr_title = corr_title;
    }

    public void setCorr_url(String corr_url) {
        this.corr_url = corr_url;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public void setFamily_msg_comment_id(String family_msg_comment_id) {
        this.family_msg_comment_id = family_msg_comment_id;
    }

    public void setFamily_msg_id(String family_msg_id) {
        this.family_msg_id = family_msg_id;
    }

    public void setHead_thumb(String head_thumb) {
        this.head_thumb = head_thumb;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public void setMsg_type(Integer msg_type) {
        this.msg_type = msg_type;
    }

    public void setOpp_family_role_name(String opp_family_role_name) {
        this.opp_family_role_name = opp_family_role_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

}
