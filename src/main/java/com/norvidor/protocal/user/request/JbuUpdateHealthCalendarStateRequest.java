/*
 * Describes the JbuUpdateHealthCalendarState request, posted to the action base URL under that
 * key. createResult supplies a Result whose parseBody reads nothing from the response, leaving
 * only what HttpPostResult itself carries.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 更新健康计划状态
 */
public class JbuUpdateHealthCalendarStateRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuUpdateHealthCalendarState";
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
        return new JbuUpdateHealthCalendarStateRequest.Result();
    }
}
