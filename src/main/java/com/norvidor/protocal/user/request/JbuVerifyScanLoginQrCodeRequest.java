/*
 * Describes the JbuVerifyScanLoginQrCode request, posted to the action base URL under that action
 * key. createResult returns a Result whose parseBody ignores the body, so only what HttpPostResult
 * holds reaches the caller.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 验证二维码
 */
public class JbuVerifyScanLoginQrCodeRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuVerifyScanLoginQrCode";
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
        return new JbuVerifyScanLoginQrCodeRequest.Result();
    }
}
