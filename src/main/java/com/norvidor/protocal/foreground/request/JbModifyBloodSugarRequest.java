/*
 * Declares a signed call that changes a blood-sugar entry. It returns true from isNeedSign, and
 * its action key and URL are fixed. createResult supplies a Result that reads nothing from the
 * reply.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 修改血糖
 */
public class JbModifyBloodSugarRequest extends HttpPostRequest {

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    @Override
    public String getKey() {
        return "JbModifyBloodSugar";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }


    /**
     * The reply body is ignored, so this Result declares no fields of its own beyond what
     * HttpPostResult already has.
     */
    public static class Result extends HttpPostResult {

        @Override
        public void parseBody(JSONObject body) {
        }
    }
}
