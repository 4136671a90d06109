/*
 * Holds the member user id for JbCheckAuthTpa as an int behind a String interface.
 */
package com.norvidor.protocal.tpa.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * JbCheckAuthTpa 工程参数
 */
public class JbCheckAuthTpaEntity extends RequestEntity {

    private int member_user_id;

    public String getMember_user_id() {
        return member_user_id == 0 ? null : String.valueOf(member_user_id);
    }

    public void setMember_user_id(String member_user_id) {
        // Passing null stores 0, and passing "7" stores 7. Non-numeric text makes Integer.parseInt
        // throw NumberFormatException, and a stored "0" reads back as null.
        this.member_user_id = member_user_id == null ? 0 : Integer.parseInt(member_user_id);
    }

}
