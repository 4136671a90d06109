/*
 * Declares the JbuAddFeedBack POST request at the shared user endpoint, with a result whose empty
 * parseBody reads nothing from the response.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuAddFeedBackRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuAddFeedBack";
    }

    @Override
    public String getRequestURL() {
        return "https://userapi.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        // Returns a new Result on each call; that Result has no fields of its own.
        return  new JbuAddFeedBackRequest.Result();
    }

    public static class Result extends HttpPostResult{

        @Override
        public void parseBody(JSONObject jsonObject) {
        }

    }
}
