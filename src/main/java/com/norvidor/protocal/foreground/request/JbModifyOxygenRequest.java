/*
 * Defines a signed call that changes a blood-oxygen entry. It has no request fields of its own,
 * and its action key and URL are fixed. Its Result reads nothing from the reply.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * FUNCTION     : 修改血氧
 */
public class JbModifyOxygenRequest extends HttpPostRequest {



    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public String getKey() {
        return "JbModifyOxygen";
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
     * Declared final, so this Result cannot be subclassed, unlike its counterparts in the sibling
     * requests.
     */
    public static final class Result extends HttpPostResult {

        @Override
        public void parseBody(JSONObject body) {
        }
    }
}
