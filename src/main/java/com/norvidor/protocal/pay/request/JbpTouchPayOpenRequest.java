/*
 * Builds a signed POST call keyed "JbpTouchPayOpen" that sends user id, device number, card
 * number, password and an encrypted_string with a nonce and timestamp; its Result parses nothing
 * from the body.
 */
package com.norvidor.protocal.pay.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 通过输入密码开启touch支付
 */
public class JbpTouchPayOpenRequest extends HttpPostRequest {
    private String nonce_str;
    private String timestamp;
    private int user_id;
    private String device_no;
    private String card_no;
    private String password;
    /**
     * Sent alongside password in the same request, unlike JbpPayByTOUCHIDRequest, which carries
     * encrypted_string without any password.
     */
    private String encrypted_string;

    @Override
    public String getKey() {
        return "JbpTouchPayOpen";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public String getRequestURL() {
        return "https://pay-api.example/action/";
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Integer.toString never returns null, so callers get "0" rather than null for an unset id.
     */
    public String getUser_id() {
        return Integer.toString(user_id);
    }

    public void setUser_id(String user_id) {
        // Unlike the null-tolerant setters in the close and state requests, a null here throws
        // NumberFormatException from Integer.parseInt, as does any non-digit text; "1001" stores
        // 1001.
        this.user_id = Integer.parseInt(user_id);
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getDevice_no() {
        return device_no;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }

    public String getEncrypted_string() {
        return encrypted_string;
    }

    public void setEncrypted_string(String encrypted_string) {
        this.encrypted_string = encrypted_string;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public static class Result extends HttpPostResult {
        /**
         * No fields are read, so the response body is discarded after parsing.
         */
        @Override
        public void parseBody(JSONObject jsonObjBody) {

        }
    }
}
