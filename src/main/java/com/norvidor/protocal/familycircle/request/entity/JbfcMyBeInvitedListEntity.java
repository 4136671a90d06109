/*
 * Holds one member user id for an invitation lookup, stored as an int and exchanged as a String,
 * with null and 0 treated alike.
 */
package com.norvidor.protocal.familycircle.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * @desc 获取我被全家邀约的记录
 */
public class JbfcMyBeInvitedListEntity extends RequestEntity{
    private int member_user_id;

    public String getMember_user_id() {
        return member_user_id==0?null:String.valueOf(member_user_id);
    }

    public void setMember_user_id(String member_user_id) {
        this.member_user_id = (member_user_id==null?0: Integer.parseInt(member_user_id));
    }
}
