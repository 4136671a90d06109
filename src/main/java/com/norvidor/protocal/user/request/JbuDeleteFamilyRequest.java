/*
 * Declares the JbuDeleteFamily POST request, which keeps the URL and signing flag of
 * HttpPostRequest and pairs with a result whose parseBody is empty.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuDeleteFamilyRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuDeleteFamily";
    }

    @Override
    public BaseHttpResult createResult() {
        //无返回参数
        return new JbuDeleteFamilyRequest.Result();
    }

    public static class Result extends HttpPostResult{

        @Override
        public void parseBody(JSONObject jsonObject) {

        }

    }
}
