/*
 * Describes the JbuOpMeasureReminds action as an HTTP POST request. getKey names the action and
 * getRequestURL gives the action base URL. createResult returns a Result whose parseBody takes
 * nothing from the body, leaving only what HttpPostResult holds.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuOpMeasureRemindsRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuOpMeasureReminds";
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
        return new JbuOpMeasureRemindsRequest.Result();
    }
}
