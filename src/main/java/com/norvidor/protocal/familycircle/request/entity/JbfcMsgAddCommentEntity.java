/*
 * Holds the comment text, the target message id and a like flag for a comment request, each passed
 * unchanged through a getter and setter.
 */
package com.norvidor.protocal.familycircle.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbfcMsgAddCommentEntity extends RequestEntity {

    private String comment_content;
    /**
     * The message id is a String here, whereas the message-detail entity keeps family_msg_id as an
     * Integer.
     */
    private String family_msg_id;
    private Integer is_like;

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getFamily_msg_id() {
        return family_msg_id;
    }

    public void setFamily_msg_id(String family_msg_id) {
        this.family_msg_id = family_msg_id;
    }

    public Integer getIs_like() {
        return is_like;
    }

    public void setIs_like(Integer is_like) {
        this.is_like = is_like;
    }
}
