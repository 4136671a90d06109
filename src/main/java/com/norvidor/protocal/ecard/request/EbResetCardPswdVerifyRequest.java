/*
 * Sends the check that comes before a payment-password reset. It carries a verification code, a
 * PIN, a CVV2 value, the holder's real name and the card number. It posts under
 * "EbResetCardPswdVerify" to the shared endpoint and is signed. Its Result pulls a "reset_code"
 * string from the reply, the same field name that EbResetCardPswdRequest carries.
 */
package com.norvidor.protocal.ecard.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * <p>Description: 重置新支付密码信息校验</p>
 *
 */
public class EbResetCardPswdVerifyRequest extends HttpPostRequest {

    /**
     * All five fields are public Strings with no checks. Each one that is never set goes out as
     * null.
     */
    public String verify_code;
    public String pin;
    public String cvv2;
    public String real_name;
    public String mc_no;

    /**
     * A new Result for each reply, so no reset_code from an earlier reply is kept.
     */
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public String getCvv2() {
        return cvv2;
    }

    @Override
    public String getKey() {
        return "EbResetCardPswdVerify";
    }

    public String getMc_no() {
        return mc_no;
    }

    public String getPin() {
        return pin;
    }

    public String getReal_name() {
        return real_name;
    }

    @Override
    public String getRequestURL() {
        return "https://api.service.example/action/";
    }

    public String getVerify_code() {
        return verify_code;
    }

    /**
     * True, so the check request is signed.
     */
    @Override
    public boolean isNeedSign() {
        return true;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setMc_no(String mc_no) {
        this.mc_no = mc_no;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public static class Result extends HttpPostResult {
        /**
         * Null until parsing succeeds.
         */
        public String reset_code;

        @Override
        public void parseBody(JSONObject json) {
            try {
                // A missing "reset_code" makes getString throw. The exception is caught and
                // printed, and reset_code stays null instead of failing the reply.
                reset_code = json.getString("reset_code");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
