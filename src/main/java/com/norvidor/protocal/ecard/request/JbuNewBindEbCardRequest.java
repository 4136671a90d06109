/*
 * Sends a request that binds an electronic card to a user. It carries a card number, a password, a
 * mobile number, a verification code, an encrypted password, a bind flag and a second password
 * field. It posts under "JbuNewBindEbCard" to the shared endpoint and is signed. Its Result maps
 * the whole reply body onto a User object through GsonHelper.
 */
package com.norvidor.protocal.ecard.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.User;

import org.json.JSONObject;

/**
 * <p>Description: 绑定电子卡 </p>
 *
 */
public class JbuNewBindEbCardRequest extends HttpPostRequest {

    /**
     * Every field is private, unlike most sibling requests. Values can only be set through the
     * setters below.
     */
    private String mc_no;
    private String pass_word;
    private String mobile_no;
    private String verify_code;
    private String encryptPassword;
    /**
     * An int that defaults to 0 when setBind_flag is never called.
     */
    private int bind_flag;
    /**
     * Kept apart from pass_word and encryptPassword. Each of the three password fields is set on
     * its own.
     */
    private String eb_pass_word;

    /**
     * A new Result for each reply, so mUser always comes from the latest reply.
     */
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public int getBind_flag() {
        return bind_flag;
    }

    public String getEb_pass_word() {
        return eb_pass_word;
    }

    public String getEncryptPassword() {
        return encryptPassword;
    }

    @Override
    public String getKey() {
        return "JbuNewBindEbCard";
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

    @Override
    public String getRequestURL() {
        return "https://api.service.example/action/";
    }

    public String getVerify_code() {
        return verify_code;
    }

    /**
     * True, so the bind request is signed.
     */
    @Override
    public boolean isNeedSign() {
        return true;
    }

    public void setBind_flag(int bind_flag) {
        this.bind_flag = bind_flag;
    }

    public void setEb_pass_word(String eb_pass_word) {
        this.eb_pass_word = eb_pass_word;
    }

    public void setEncryptPassword(String encryptPassword) {
        this.encryptPassword = encryptPassword;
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

    public static class Result extends HttpPostResult {
        /**
         * Null when the reply could not be turned into a User.
         */
        public User mUser;

        @Override
        public void parseBody(JSONObject json) {
            try {
                // The whole body, not one field, is turned back into text and handed to GsonHelper
                // with User.class. Any exception on the way is caught and printed, which leaves
                // mUser null.
                mUser = GsonHelper.stringToBean(json.toString(), User.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
