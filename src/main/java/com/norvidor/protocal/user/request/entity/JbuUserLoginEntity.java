/*
 * Carries login credentials: source_type and user_kind as ints starting at 0, plus user_name and
 * pass_word starting as empty strings. All four fields are public, so they can be assigned
 * directly or through the setters, which write the same fields.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbuUserLoginEntity extends RequestEntity {
    public int source_type = 0;                // 来源平台
    public int user_kind = 0;                 // 用户类别
    public String user_name = "";             // 用户名称
    public String pass_word = "";             // 密码

    public JbuUserLoginEntity() { }

    public String getPass_word() {
        return pass_word;
    }

    public int getSource_type() {
        return source_type;
    }

    public int getUser_kind() {
        return user_kind;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setPass_word(String pass_word) {
        this.pass_word = pass_word;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public void setUser_kind(int user_kind) {
        this.user_kind = user_kind;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * The override is empty, so makeTest leaves the credentials untouched.
     */
    @Override
    public void makeTest() {

    }

}
