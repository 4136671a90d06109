/*
 * Carries a card-unbind request made of a card number and a password, both public fields that
 * start as empty strings and that the getters and setters access directly; makeTest is overridden
 * with an empty body.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * Desc:
 * 解绑卡片
 */
public class JbuUnbindCardEntity extends RequestEntity {

    public String mc_no = "";//卡号
    public String pass_word = "";//密码

    public String getMc_no() {
        return mc_no;
    }

    public String getPass_word() {
        return pass_word;
    }

    public void setMc_no(String mc_no) {
        this.mc_no = mc_no;
    }

    public void setPass_word(String pass_word) {
        this.pass_word = pass_word;
    }

    @Override
    public void makeTest() {
    }

}
