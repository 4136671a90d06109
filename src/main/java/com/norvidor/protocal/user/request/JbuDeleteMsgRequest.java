/*
 * Declares the JbuDeleteMsg POST request at the shared user endpoint, with a final result whose
 * parseBody ignores the response.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuDeleteMsgRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuDeleteMsg";
    }

    @Override
    public String getRequestURL() {
        return "https://userapi.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return  new JbuDeleteMsgRequest.Result();
    }

    /**
     * Declared final, so no subclass can add parsing; it holds only what HttpPostResult defines.
     */
    public static final class Result extends HttpPostResult{

        @Override
        public void parseBody(JSONObject response) {

        }

    }


}
