/*
 * Holds a sign-in state record: its id and user_id, the created_at and last_time strings, a
 * sign_flag and a signin_count. Each field is reached through a getter and setter named after its
 * snake_case key.
 */
package com.norvidor.protocal.base.restful.response;

import com.norvidor.protocal.base.restful.BaseGateResponse;

/**
 * 用于签到状态请求回调
 */
public class SignStateResponse extends BaseGateResponse<SignStateResponse> {

    /**
     * created_at and last_time stay raw strings; no date parsing happens here.
     */
    private String created_at;
    private int id;
    private String last_time;
    /**
     * An int rather than a boolean. Its values are not checked here, and it reads 0 until set.
     */
    private int sign_flag;
    private int signin_count;
    private int user_id;

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public String getLast_time() {
        return last_time;
    }

    public int getSign_flag() {
        return sign_flag;
    }

    public int getSignin_count() {
        return signin_count;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public void setSign_flag(int sign_flag) {
        this.sign_flag = sign_flag;
    }

    public void setSignin_count(int signin_count) {
        this.signin_count = signin_count;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
