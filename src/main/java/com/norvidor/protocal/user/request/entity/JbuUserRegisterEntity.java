/*
 * Carries a registration request whose public fields the getters and setters read and write
 * directly, and whose makeTest override has an empty body.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

//注册
//jb_users添加一条用户信息。
public class JbuUserRegisterEntity extends RequestEntity {
    /**
     * user_kind alone starts at 3 instead of 0 as in the login request, so a registration built
     * without setUser_kind still carries 3; the string fields below start empty.
     */
    public int user_kind = 3;
    public String user_name = "";
    public String register_info = "";
    public String pass_word = "";
    public String verify_code = "";

    /**
     * The explicit no-argument constructor adds nothing beyond the field initializers above.
     */
    public JbuUserRegisterEntity() { }

    public String getPass_word() {
        return pass_word;
    }

    public String getRegister_info() {
        return register_info;
    }

    public int getUser_kind() {
        return user_kind;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setPass_word(String pass_word) {
        this.pass_word = pass_word;
    }

    public void setRegister_info(String register_info) {
        this.register_info = register_info;
    }

    public void setUser_kind(int user_kind) {
        this.user_kind = user_kind;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    @Override
    public void makeTest() {
    }


}
