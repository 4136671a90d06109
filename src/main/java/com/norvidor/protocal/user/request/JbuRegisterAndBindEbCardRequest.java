/*
 * Describes the JbuRegisterAndBindEbCard request, which inherits its URL from HttpPostRequest. Its
 * Result, built by createResult, reads no fields from the response body.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 注册并绑定电子卡
 */
public class JbuRegisterAndBindEbCardRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuRegisterAndBindEbCard";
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
