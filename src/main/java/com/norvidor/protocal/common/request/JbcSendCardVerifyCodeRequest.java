/*
 * Describes a POST request keyed "JbcSendCardVerifyCode" that reports isNeedSign as true and
 * carries no fields of its own; its nested Result takes nothing from the response body.
 */
package com.norvidor.protocal.common.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbcSendCardVerifyCodeRequest extends HttpPostRequest {


    @Override
    public boolean isNeedSign() {
        return true;
    }
    @Override
    public String getRequestURL() {
        return "https://api.ecard-service.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        // Each call builds a new Result, so every response is parsed into its own object.
        return new JbcSendCardVerifyCodeRequest.Result();
    }


    /**
     * post数据请求结果
     */
    public static class Result extends HttpPostResult {

        @Override
        public void parseBody(JSONObject data) {

        }

    }

    @Override
    public String getKey() {
        return "JbcSendCardVerifyCode";
    }
}
