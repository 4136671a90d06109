/*
 * Describes the JbuUserRegister request, which inherits its URL from HttpPostRequest. createResult
 * builds a Result whose parseBody reads nothing from the response body.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 用户注册
 */
public class JbuUserRegisterRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuUserRegister";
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
