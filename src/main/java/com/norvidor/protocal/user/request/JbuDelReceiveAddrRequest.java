/*
 * Declares the JbuDelReceiveAddr POST request at the shared user endpoint, with a result whose
 * parseBody is empty.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuDelReceiveAddrRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuDelReceiveAddr";
    }

    @Override
    public String getRequestURL() {
        return "https://userapi.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new JbuDelReceiveAddrRequest.Result();
    }

    public static class Result extends HttpPostResult{

        /**
         * parseBody never sets this field, so it stays 0 on every parsed result unless a caller
         * assigns it.
         */
        public int total_count = 0;

        @Override
        public void parseBody(JSONObject jsonObject) {

        }

    }
}
