/*
 * Declares the JbuClearTodayMsg POST request at the shared user endpoint. Its final Result has an
 * empty parseBody, so nothing is read from the response.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuClearTodayMsgRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuClearTodayMsg";
    }

    @Override
    public String getRequestURL() {
        return "https://userapi.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new JbuClearTodayMsgRequest.Result();
    }

    /**
     * Declared final, so no subclass can add parsing to this result.
     */
    public static final class Result extends HttpPostResult {

        @Override
        public void parseBody(JSONObject response) {

        }

    }

}
