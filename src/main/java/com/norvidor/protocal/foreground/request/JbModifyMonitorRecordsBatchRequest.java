/*
 * Defines a signed call that changes a batch of health-kiosk readings. It declares no request
 * fields of its own and fixes the action key and shared URL. Its Result ignores the reply body.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 修改健康小屋检测数据
 */
public class JbModifyMonitorRecordsBatchRequest extends HttpPostRequest {
    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public String getKey() {
        return "JbModifyMonitorRecordsBatch";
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
     * Empty parseBody: the reply body adds no data to the result.
     */
    public static class Result extends HttpPostResult {

        @Override
        public void parseBody(JSONObject body) {

        }
    }
}
