/*
 * Defines a signed call that changes a uric-acid entry. The overrides fix the action key and URL,
 * and createResult returns a Result whose parseBody reads nothing.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbModifyUricAcidRequest extends HttpPostRequest {
    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public String getKey() {
        return "JbModifyUricAcid";
    }

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    /**
     * The reply body is discarded; this Result adds no fields.
     */
    public static class Result extends HttpPostResult {

        @Override
        public void parseBody(JSONObject body) {
        }
    }
}
