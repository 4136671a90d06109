/*
 * Declares a signed JbModifyAuthTpa POST request whose result has an empty parseBody, so no field
 * is read from the response body.
 */
package com.norvidor.protocal.tpa.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbModifyAuthTpaRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbModifyAuthTpa";
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public String getRequestURL() {
        return "https://bizapi.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        // Returns a fresh Result on each call; it holds nothing beyond what HttpPostResult
        // defines.
        return  new JbModifyAuthTpaRequest.Result();
    }

    public static class Result extends HttpPostResult{

        @Override
        public void parseBody(JSONObject jsonObject) {
        }

    }
}
