/*
 * Builds a signed POST call keyed "JbpGetTouchPayState" for a user id and device number; its
 * Result reads the integer is_open_TOUCH from the JSON body.
 */
package com.norvidor.protocal.pay.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 获取当前设备touch支付状态
 */
public class JbpGetTouchPayStateRequest extends HttpPostRequest {
    private int user_id;
    private String device_no;

    @Override
    public String getKey() {
        return "JbpGetTouchPayState";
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

    public String getUser_id() {
        // Turns a stored 0 back into null, so a null passed to setUser_id round-trips, and so does
        // "0"; 7 reads back as "7".
        return user_id == 0 ? null : String.valueOf(user_id);
    }

    public void setUser_id(String user_id) {
        this.user_id = (user_id == null) ? 0 : Integer.parseInt(user_id);
    }

    public static class Result extends HttpPostResult {
        /**
         * 是否开启touch支付
         */
        public int mIsOpenTouch;

        @Override
        public void parseBody(JSONObject jsonObjBody) {
            try {
                // getInt throws when the key is missing or its value cannot be read as a number;
                // the catch then leaves mIsOpenTouch at 0, the int default.
                mIsOpenTouch = jsonObjBody.getInt("is_open_TOUCH");
            }
            catch (Exception ex) {
                return;
            }
        }
    }

}
