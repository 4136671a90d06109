/*
 * Describes the JbuOpDoseRemind action as an HTTP POST request. getKey supplies the action name
 * and getRequestURL the action base URL. createResult builds a Result whose parseBody reads
 * nothing from the response body, so the caller gets only what HttpPostResult itself holds.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 用药清单操作 /action/JbuOpDoseRemind
 */
public class JbuOpDoseRemindRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuOpDoseRemind";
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
        return new JbuOpDoseRemindRequest.Result();
    }
}
