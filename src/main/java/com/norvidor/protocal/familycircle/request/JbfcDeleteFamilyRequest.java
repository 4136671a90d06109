/*
 * Describes the signed JbfcDeleteFamily POST to the shared action endpoint; its Result takes
 * nothing from the response content.
 */
package com.norvidor.protocal.familycircle.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 家人关系删除
 */

public class JbfcDeleteFamilyRequest extends HttpPostRequest {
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
        return "JbfcDeleteFamily";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {
        /**
         * No field of joResponse is read, so this Result holds no data specific to the delete.
         */
        @Override
        public void parseBody(JSONObject joResponse) {

        }
    }
}
