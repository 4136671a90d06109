/*
 * Builds a signed POST call keyed "JbpPayByTOUCHID" that pays a prepay order for a card using an
 * encrypted_string and device number instead of a password, with a nonce and timestamp; its Result
 * maps the JSON body onto PaymentResult via GsonHelper.
 */
package com.norvidor.protocal.pay.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.pay.model.PaymentResult;

import org.json.JSONObject;

public class JbpPayByTOUCHIDRequest extends HttpPostRequest {

    private String nonce_str;
    private String timestamp;
    private int user_id;
    private String card_no;
    private String prepay_id;
    private String encrypted_string;
    private String device_no;
    /**
     * Boxed Integer, so it can remain null when unset.
     */
    private Integer pay_sub_source;

    @Override
    public String getKey() {
        return "JbpPayByTOUCHID";
    }

    @Override
    public BaseHttpResult createResult() {
        // A fresh Result per call keeps one response's PaymentResult from leaking into the next.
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

    public String getUser_id() {
        // Always yields a digit string, giving "0" when no id was set, unlike the null-for-0
        // getter in JbpGetTouchPayStateRequest.
        return Integer.toString(user_id);
    }

    public void setUser_id(String user_id) {
        // No null check here: Integer.parseInt(null) throws NumberFormatException, as does any
        // non-numeric string, so callers must pass a valid number such as "1001".
        this.user_id = Integer.parseInt(user_id);
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getEncrypted_string() {
        return encrypted_string;
    }

    public void setEncrypted_string(String encrypted_string) {
        this.encrypted_string = encrypted_string;
    }

    public String getDevice_no() {
        return device_no;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }

    public Integer getPay_sub_source() {
        return pay_sub_source;
    }

    public void setPay_sub_source(Integer pay_sub_source) {
        this.pay_sub_source = pay_sub_source;
    }

    public static class Result extends HttpPostResult {
        public PaymentResult mPaymentResult;

        @Override
        public void parseBody(JSONObject jsonObjBody) {
            try {
                // Same mapping as the password payment: any exception is swallowed and
                // mPaymentResult stays null on a fresh Result.
                mPaymentResult = GsonHelper.stringToBean(jsonObjBody.toString(), PaymentResult.class);
            }
            catch (Exception ex) {
                return;
            }
        }
    }
}
