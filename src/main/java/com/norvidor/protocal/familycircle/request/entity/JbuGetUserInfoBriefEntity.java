/*
 * Holds a user kind and user name for a brief user-info lookup, both passed through unchanged; the
 * kind is a boxed Integer, so it stays null until set.
 */
package com.norvidor.protocal.familycircle.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbuGetUserInfoBriefEntity extends RequestEntity {
    private Integer user_kind;
    private String user_name;

    public Integer getUser_kind() {
        return user_kind;
    }

    public void setUser_kind(Integer user_kind) {
        this.user_kind = user_kind;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
