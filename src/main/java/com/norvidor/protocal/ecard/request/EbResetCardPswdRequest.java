/*
 * Sends a request to set a new payment password for a card. It carries the card number, the
 * current password, the new password and a reset code. It posts under "EbResetCardPswd" to the
 * shared endpoint and is signed. Its Result reads a "reset_code" string back from the reply.
 */
package com.norvidor.protocal.ecard.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * <p>Description: 重置新支付密码 </p>
 *
 */
public class EbResetCardPswdRequest extends HttpPostRequest {

    public String mc_no;
    /**
     * pass_word and new_pw are private and are reached only through their getters and setters.
     * mc_no and reset_code are public fields.
     */
    private String pass_word;

    private String new_pw;
    /**
     * Has the same name as the reset_code that EbResetCardPswdVerifyRequest.Result parses from its
     * reply.
     */
    public String reset_code;

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "EbResetCardPswd";
    }

    public String getMc_no() {
        return mc_no;
    }

    public String getNew_pw() {
        return new_pw;
    }

    public String getPass_word() {
        return pass_word;
    }

    @Override
    public String getRequestURL() {
        return "https://api.service.example/action/";
    }

    public String getReset_code() {
        return reset_code;
    }

    /**
     * True, so the password reset is signed.
     */
    @Override
    public boolean isNeedSign() {
        return true;
    }

    public void setMc_no(String mc_no) {
        this.mc_no = mc_no;
    }

    public void setNew_pw(String new_pw) {
        this.new_pw = new_pw;
    }

    public void setPass_word(String pass_word) {
        this.pass_word = pass_word;
    }

    public void setReset_code(String reset_code) {
        this.reset_code = reset_code;
    }

    public static class Result extends HttpPostResult {
        /**
         * Stays null when the reply has no readable "reset_code".
         */
        public String reset_code;

        @Override
        public void parseBody(JSONObject json) {
            try {
                // getString throws a JSONException when the key is absent. The catch prints that
                // error and leaves reset_code null, so callers must check for null.
                reset_code = json.getString("reset_code");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
