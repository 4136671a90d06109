/*
 * Carries the inputs for phone registration combined with binding a medical insurance card: card
 * number, card password, phone number, verification code and account password. Every field is
 * public and starts as an empty string, and each getter and setter reads or writes that same field
 * directly.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * Desc:
 * 手机注册+绑定医保卡
 */
public class JbuRegisterAndBindEbCardEntity extends RequestEntity {

    public String mc_no = "";//读取医保卡公开信息，返回卡号
    public String eb_pass_word = "";//医保卡密码
    public String mobile_no = "";//手机号
    public String verify_code = "";//验证码
    public String pass_word = "";//密码

    public String getEb_pass_word() {
        return eb_pass_word;
    }

    public String getMc_no() {
        return mc_no;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getPass_word() {
        return pass_word;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setEb_pass_word(String eb_pass_word) {
        this.eb_pass_word = eb_pass_word;
    }

    public void setMc_no(String mc_no) {
        this.mc_no = mc_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setPass_word(String pass_word) {
        this.pass_word = pass_word;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    /**
     * The empty override means makeTest leaves every field as the caller set it.
     */
    @Override
    public void makeTest() {
    }
}
