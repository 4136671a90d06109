/*
 * Holds the content of a new family message: title, image source, body, message type and three
 * corr_ fields, each written and read back unchanged through its own setter and getter. Nothing is
 * validated or defaulted, so an unset field stays null.
 */
package com.norvidor.protocal.familycircle.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbfcAddFamilyInfoMsgEntity extends RequestEntity {

    private String msg_title;
    private String img_src;
    private String corr_title;
    /**
     * The corr_ id is kept as text, not a number, alongside its title and url.
     */
    private String corr_id;
    private String corr_url;
    private String msg_content;
    /**
     * This is the only non-String field, boxed so that a missing type stays null instead of 0.
     */
    private Integer msg_type;

    public String getCorr_id() {
        return corr_id;
    }

    public void setCorr_id(String corr_id) {
        this.corr_id = corr_id;
    }

    public String getCorr_url() {
        return corr_url;
    }

    public void setCorr_url(String corr_url) {
        this.corr_url = corr_url;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public Integer getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(Integer msg_type) {
        this.msg_type = msg_type;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public String getCorr_title() {
        return corr_title;
    }

    public void setCorr_title(String corr_title) {
        this.corr_title = corr_title;
    }
}
