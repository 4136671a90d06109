/*
 * Describes the signed JbfcModifyFamily POST to the shared action endpoint, with a Result that
 * takes no data from the response.
 */
package com.norvidor.protocal.familycircle.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 修改家人关系
 */

public class JbfcModifyFamilyRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public String getKey() {
        return "JbfcModifyFamily";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {
        /**
         * The empty parse leaves this Result without any field of its own, whatever the response
         * contains.
         */
        @Override
        public void parseBody(JSONObject joResponse) {

        }
    }

}
