/*
 * Adds two FamilyMsgComment lists to FamilyMsg, one for comments and one for likes; setters keep
 * the caller's list itself, not a copy, and both stay null until set.
 */
package com.norvidor.protocal.model.family;

import java.util.List;

public class FamilyMsgExt extends FamilyMsg {
    private  List<FamilyMsgComment> msg_comment_list;

    private List<FamilyMsgComment> msg_comment_like_list;

    public List<FamilyMsgComment> getMsg_comment_like_list() {
        return msg_comment_like_list;
    }

    public void setMsg_comment_like_list(List<FamilyMsgComment> msg_comment_like_list) {
        this.msg_comment_like_list = msg_comment_like_list;
    }

    public List<FamilyMsgComment> getMsg_comment_list() {
        return msg_comment_list;
    }

    public void setMsg_comment_list(List<FamilyMsgComment> msg_comment_list) {
        this.msg_comment_list = msg_comment_list;
    }
}
