/*
 * Describes the JbuScanLogin request, sent to the action base URL. createResult returns a Result
 * whose parseBody ignores the body, so only what HttpPostResult itself holds is available to the
 * caller.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuScanLoginRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuScanLogin";
    }

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    public static class Result extends HttpPostResult {

        @Override
        public void parseBody(JSONObject body) {

        }
    }

    @Override
    public BaseHttpResult createResult() {
        return new JbuScanLoginRequest.Result();
    }
}
