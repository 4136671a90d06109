/*
 * Builds a signed POST call keyed "JbpVerifyTOUCHID" that sends an encrypted_string with the order
 * number, total amount, user id and device number plus a nonce and timestamp; its Result reads
 * touch_verify_token and expire_time from the body as strings.
 */
package com.norvidor.protocal.pay.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 将指纹加密串传给服务器端进行验证，并且获取touch验证token
 */
public class JbpVerifyTOUCHIDRequest extends HttpPostRequest {
    private String nonce_str;
    private String timestamp;
    private int user_id;
    private String device_no;
    private String order_no;
    /**
     * Kept as a String and passed through unparsed, so its format is whatever the caller supplies.
     */
    private String total_amount;
    private String encrypted_string;

    @Override
    public String getKey() {
        return "JbpVerifyTOUCHID";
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
     * Null maps to 0; other values go through Integer.parseInt, so "1001" stores 1001 and
     * non-numeric input throws NumberFormatException.
     */
    public void setUser_id(String user_id) {
        this.user_id = (user_id == null) ? 0 : Integer.parseInt(user_id);
    }

    public String getDevice_no() {
        return device_no;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getEncrypted_string() {
        return encrypted_string;
    }

    public void setEncrypted_string(String encrypted_string) {
        this.encrypted_string = encrypted_string;
    }

    public static class Result extends HttpPostResult {
        public String touch_verify_token;
        public String expire_time;

        @Override
        public void parseBody(JSONObject jsonObjBody) {
            try {
                // Keys are read in order: if touch_verify_token is missing, the catch skips
                // expire_time too, leaving both null; if only expire_time is missing, the token is
                // kept.
                touch_verify_token = jsonObjBody.getString("touch_verify_token");
                expire_time = jsonObjBody.getString("expire_time");
            }
            catch (Exception ex) {
                // Unlike the sibling Results, a parse failure is printed rather than silently
                // dropped, but it is still not rethrown.
                ex.printStackTrace();
            }
        }
    }
}
