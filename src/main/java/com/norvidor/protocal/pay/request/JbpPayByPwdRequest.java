/*
 * Builds a signed POST call keyed "JbpPayByPwd" that pays a prepay order with card number, card
 * password, CVV and SMS code plus a caller-supplied nonce and timestamp; its Result maps the JSON
 * body onto PaymentResult via GsonHelper.
 */
package com.norvidor.protocal.pay.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.pay.model.PaymentResult;

import org.json.JSONObject;

public class JbpPayByPwdRequest extends HttpPostRequest {

    /**
     * Per-request values supplied by the caller through the setters; this class neither generates
     * nor checks them.
     */
    private String nonce_str;
    private String timestamp;
    private int user_id;
    private String card_no;
    private String card_pw;
    private String cvv;
    private String prepay_id;
    private String sms_verify_code;

    /**
     * Boxed Integer, so it can stay null when no sub source is set, unlike the int user_id, which
     * defaults to 0.
     */
    private Integer pay_sub_source;

    @Override
    public String getKey() {
        return "JbpPayByPwd";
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
     * Null becomes 0; otherwise Integer.parseInt applies, so "1001" stores 1001 and a blank or
     * non-digit string throws NumberFormatException.
     */
    public void setUser_id(String user_id) {
        this.user_id = (user_id == null) ? 0 : Integer.parseInt(user_id);
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getCard_pw() {
        return card_pw;
    }

    public void setCard_pw(String card_pw) {
        this.card_pw = card_pw;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getSms_verify_code() {
        return sms_verify_code;
    }

    public void setSms_verify_code(String sms_verify_code) {
        this.sms_verify_code = sms_verify_code;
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
                // The body is turned back into text and mapped onto PaymentResult; a failure is
                // swallowed and mPaymentResult stays null on a fresh Result, so callers must
                // null-check it.
                mPaymentResult = GsonHelper.stringToBean(jsonObjBody.toString(), PaymentResult.class);
            }
            catch (Exception ex) {
                return;
            }
        }
    }
}
