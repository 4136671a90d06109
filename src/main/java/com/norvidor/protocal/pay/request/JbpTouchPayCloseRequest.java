/*
 * Builds a signed POST call keyed "JbpTouchPayClose" for a user id and device number; its Result
 * reads nothing from the body.
 */
package com.norvidor.protocal.pay.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 关闭touch支付
 */
public class JbpTouchPayCloseRequest extends HttpPostRequest {
    private int user_id;
    private String device_no;

    @Override
    public String getKey() {
        return "JbpTouchPayClose";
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

    public String getDevice_no() {
        return device_no;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }

    public void setUser_id(String user_id) {
        // A null id is stored as 0; other strings are parsed with Integer.parseInt and throw
        // NumberFormatException if not numeric.
        this.user_id = (user_id == null) ? 0 : Integer.parseInt(user_id);
    }

    public static class Result extends HttpPostResult {
        @Override
        public void parseBody(JSONObject jsonObjBody) {

        }
    }

}
