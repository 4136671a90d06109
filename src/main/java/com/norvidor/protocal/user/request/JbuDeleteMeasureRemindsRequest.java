/*
 * Declares the JbuDeleteMeasureReminds POST request. It overrides only the key and the result
 * factory, so the URL and signing come from HttpPostRequest, and its result reads nothing from the
 * response.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuDeleteMeasureRemindsRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuDeleteMeasureReminds";
    }

    @Override
    public BaseHttpResult createResult() {
        return  new JbuDeleteMeasureRemindsRequest.Result();
    }

    public static class Result extends HttpPostResult{

        @Override
        public void parseBody(JSONObject jsonObject) {

        }

    }
}
