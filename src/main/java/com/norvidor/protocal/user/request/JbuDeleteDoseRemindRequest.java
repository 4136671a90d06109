/*
 * Declares the JbuDeleteDoseRemind POST request with a result that reads nothing from the
 * response. No URL or signing override is given, so both come from HttpPostRequest.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuDeleteDoseRemindRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuDeleteDoseRemind";
    }

    @Override
    public BaseHttpResult createResult() {
        return  new JbuDeleteDoseRemindRequest.Result();
    }

    public static class Result extends HttpPostResult{
        @Override
        public void parseBody(JSONObject jsonObject) {
        }
    }
}
