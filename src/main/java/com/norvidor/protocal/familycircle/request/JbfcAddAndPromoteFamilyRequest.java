/*
 * Describes a signed POST keyed JbfcAddAndPromoteFamily, sent to the same action endpoint as every
 * other request here, so only the key tells these calls apart.
 */
package com.norvidor.protocal.familycircle.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 家人关系申请
 */

public class JbfcAddAndPromoteFamilyRequest extends HttpPostRequest {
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
        return "JbfcAddAndPromoteFamily";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {

        /**
         * No field of joResponse is read, so this Result carries no data specific to this call.
         */
        @Override
        public void parseBody(JSONObject joResponse) {

        }
    }

}
