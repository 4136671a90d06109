/*
 * Sends a request to remake an additional card. It carries the current card id, a delivery address
 * id, the user password and an SMS verification code. It posts under the key
 * "EbRemakeAdditionalCard" to the shared endpoint and is signed. The reply body is not parsed.
 */
package com.norvidor.protocal.ecard.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * <p>Description:  重新制卡</p>
 *
 */
public class EbRemakeAdditionalCardRequest extends HttpPostRequest {

    /**
     * An int that defaults to 0, so it should be set before the request is sent.
     */
    public int cardId;//当前卡id
    public String receive_addr_id;//收货地址Id(Hidden)
    public String pass_word;//用户密码
    public String verify_code;//用户密码验证码(短信)

    /**
     * Each call returns a new Result, which holds no fields.
     */
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public int getCardId() {
        return cardId;
    }

    /**
     * The key picks the remake action. The endpoint URL is the same one the other requests use.
     */
    @Override
    public String getKey() {
        return "EbRemakeAdditionalCard";
    }

    public String getPass_word() {
        return pass_word;
    }

    public String getReceive_addr_id() {
        return receive_addr_id;
    }

    @Override
    public String getRequestURL() {
        return "https://api.service.example/action/";
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setPass_word(String pass_word) {
        this.pass_word = pass_word;
    }

    public void setReceive_addr_id(String receive_addr_id) {
        this.receive_addr_id = receive_addr_id;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    /**
     * True, so the remake request is signed.
     */
    @Override
    public boolean isNeedSign() {
        return true;
    }

    /**
     * Reads nothing from the reply body.
     */
    public static class Result extends HttpPostResult {
        @Override
        public void parseBody(JSONObject responseJson) {

        }
    }
}
