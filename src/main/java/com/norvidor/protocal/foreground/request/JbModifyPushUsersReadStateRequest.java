/*
 * Declares a signed call that changes the read state of pushed messages for users. It has a fixed
 * action key and the shared URL, and its Result ignores the reply body.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbModifyPushUsersReadStateRequest extends HttpPostRequest {
    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    @Override
    public String getKey() {
        return "JbModifyPushUsersReadState";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }


    /**
     * No data is taken from the reply, so success or failure can only show through HttpPostResult
     * itself.
     */
    public static class Result extends HttpPostResult {

        @Override
        public void parseBody(JSONObject body) {
        }
    }
}
