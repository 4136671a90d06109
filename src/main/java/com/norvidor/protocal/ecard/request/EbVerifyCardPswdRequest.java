/*
 * Sends a request that verifies a card password. It carries only the card number and the password,
 * posts under "EbVerifyCardPswd" to the shared endpoint, and is signed. The Result reads nothing,
 * so callers get no parsed data back.
 */
package com.norvidor.protocal.ecard.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * <p>Description: 用户密码验证 </p>
 *
 */
public class EbVerifyCardPswdRequest extends HttpPostRequest {

    /**
     * Both fields are public, so callers can set them directly or through the setters.
     */
    public String mc_no;
    public String pass_word;

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    /**
     * The key picks the password-check action on the shared endpoint.
     */
    @Override
    public String getKey() {
        return "EbVerifyCardPswd";
    }

    public String getMc_no() {
        return mc_no;
    }

    public String getPass_word() {
        return pass_word;
    }

    @Override
    public String getRequestURL() {
        return "https://api.service.example/action/";
    }

    /**
     * True, so the password check is signed.
     */
    @Override
    public boolean isNeedSign() {
        return true;
    }

    public void setMc_no(String mc_no) {
        this.mc_no = mc_no;
    }

    public void setPass_word(String pass_word) {
        this.pass_word = pass_word;
    }

    public static class Result extends HttpPostResult {

        /**
         * The reply body is not read.
         */
        @Override
        public void parseBody(JSONObject json) {

        }

    }

    public void makeTest() {
    }
}
