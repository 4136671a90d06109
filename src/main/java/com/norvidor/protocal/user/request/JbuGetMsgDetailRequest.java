/*
 * Fetches a single message under key JbuGetMsgDetail. The Result binds the whole reply body to a
 * MsgBox through GsonHelper and leaves it in the public mMsgBox field.
 */
package com.norvidor.protocal.user.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.MsgBox;

import org.json.JSONObject;

public class JbuGetMsgDetailRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuGetMsgDetail";
    }

    @Override
    public String getRequestURL() {
        return "https://api.example/action/";
    }

    @Override
    public BaseHttpResult createResult(){
        return new Result();
    }

    public static class Result extends HttpPostResult {
        public MsgBox mMsgBox;
        @Override
        public void parseBody(JSONObject object) {
            try {
                // The body itself, not a nested key, is the message, so its fields must be at the
                // top level; if binding throws, the error is printed and mMsgBox stays null.
                mMsgBox = GsonHelper.stringToBean(object.toString(),MsgBox.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
