/*
 * Describes the JbuUnbindCard request, posted to the action base URL under that action key.
 * createResult returns a Result whose parseBody extracts nothing, so callers rely only on what
 * HttpPostResult carries.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 解除绑卡
 */
public class JbuUnbindCardRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuUnbindCard";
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
        return new Result();
    }
}
