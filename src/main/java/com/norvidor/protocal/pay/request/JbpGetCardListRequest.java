/*
 * Builds a signed POST call keyed "JbpGetCardList" that carries a user id, prepay id and device
 * number; its nested Result maps the JSON body onto PaymentInfo through GsonHelper.
 */
package com.norvidor.protocal.pay.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.pay.model.PaymentInfo;

import org.json.JSONObject;

public class JbpGetCardListRequest extends HttpPostRequest {
    private int user_id;
    private String prepay_id;
    private String device_no;

    @Override
    public String getKey() {
        return "JbpGetCardList";
    }

    @Override
    public BaseHttpResult createResult() {
        // Each call returns a new Result, so parsed data never carries over from one response to
        // the next.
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

    public String getDevice_no() {
        return device_no;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    /**
     * Null maps to 0; other strings go through Integer.parseInt, so "42" stores 42 and "abc"
     * throws NumberFormatException.
     */
    public void setUser_id(String user_id) {
        this.user_id = (user_id == null) ? 0 : Integer.parseInt(user_id);
    }

    public static class Result extends HttpPostResult {
        public PaymentInfo mPaymentInfo;

        @Override
        public void parseBody(JSONObject jsonObjBody) {
            try {
                mPaymentInfo = GsonHelper.stringToBean(jsonObjBody.toString(), PaymentInfo.class);
            }
            catch (Exception ex) {
                return;
            }
        }
    }
}
