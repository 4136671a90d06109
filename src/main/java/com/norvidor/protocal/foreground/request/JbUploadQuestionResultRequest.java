/*
 * Defines a signed call that uploads questionnaire results. The action key and URL are fixed, and
 * the Result reads nothing from the reply body.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 上传问卷调查结果
 */
public class JbUploadQuestionResultRequest extends HttpPostRequest {
    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public String getKey() {
        return "JbUploadQuestionResult";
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
     * parseBody is empty, so the reply adds no fields.
     */
    public static class Result extends HttpPostResult {

        @Override
        public void parseBody(JSONObject body) {

        }
    }
}
