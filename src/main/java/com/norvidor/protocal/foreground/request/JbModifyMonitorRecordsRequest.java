/*
 * Defines a signed call that changes health-kiosk readings one at a time, the single-record
 * counterpart of the batch request. It fixes the action key and shared URL and returns a Result
 * that ignores the reply body.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

//修改健康小屋检测数据
public class JbModifyMonitorRecordsRequest extends HttpPostRequest {
    public JbModifyMonitorRecordsRequest() {
    }

    public static class Result extends HttpPostResult {
        public Result() {
        }

        public void parseBody(JSONObject body) {
        }
    }

    public boolean isNeedSign() {
        return true;
    }

    public String getKey() {
        return "JbModifyMonitorRecords";
    }

    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    public BaseHttpResult createResult() {
        return new Result();
    }

}
