/*
 * Wraps one boxed Integer message id for a message-detail request, passed through unchanged by its
 * getter and setter; it stays null until set.
 */
package com.norvidor.protocal.familycircle.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbfcGetMsgDetailEntity extends RequestEntity{
    private Integer family_msg_id;

    public Integer getFamily_msg_id() {
        return family_msg_id;
    }

    public void setFamily_msg_id(Integer family_msg_id) {
        this.family_msg_id = family_msg_id;
    }
}
