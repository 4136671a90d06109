/*
 * Sends a request to change the mobile number on a card. It carries the card number, the new
 * mobile number, a password and a verification code. It is identified by the action key
 * "EbNewChangeCardMobileNo" and posted to the shared action endpoint with signing turned on. Its
 * Result reads nothing from the reply body.
 */
package com.norvidor.protocal.ecard.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbNewChangeCardMobileNoRequest extends HttpPostRequest {

    public String mc_no;
    public String mobile_no;
    public String pass_word;
    public String verify_code;

    /**
     * Returns a new Result on every call, so no parsed state is shared between two replies.
     */
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    /**
     * The key names the server action. The URL below is the same for every request here, so the
     * key is what tells them apart.
     */
    @Override
    public String getKey() {
        return "EbNewChangeCardMobileNo";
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
     * Returning true asks the base request to sign this call. Every request in this package does
     * the same.
     */
    @Override
    public boolean isNeedSign() {
        return true;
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
         * Empty on purpose: this action returns nothing the client keeps.
         */
        @Override
        public void parseBody(JSONObject json) {

        }

    }
}
