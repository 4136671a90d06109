/*
 * Declares the JbuChangeUserMobileNo POST request at the shared user endpoint. It has no signing
 * override, and its result reads no field from the response.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuChangeUserMobileNoRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuChangeUserMobileNo";
    }

    @Override
    public String getRequestURL() {
        return "https://userapi.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        // Returns a new Result on each call; it adds no fields to HttpPostResult.
        return  new JbuChangeUserMobileNoRequest.Result();
    }

    public static class Result extends HttpPostResult{

        @Override
        public void parseBody(JSONObject jsonObject) {
        }

    }
}
