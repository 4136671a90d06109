/*
 * Describes the signed JbGetMonitorWeekList action, which sends no fields of its own and returns
 * MonitorWeek entries taken from the list field of the body.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.foreground.model.MonitorWeek;

import java.util.List;

import org.json.JSONObject;

public class JbGetMonitorWeekListRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    @Override
    public String getKey() {
        return "JbGetMonitorWeekList";
    }

    public static class Result extends HttpPostResult {
        public List<MonitorWeek> mMonitorWeek;
        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // optString yields the array's JSON text, or "" when list is absent. A conversion
                // exception is logged and leaves mMonitorWeek null.
                List<MonitorWeek> list = GsonHelper.stringToList(jsonObject.optString("list"), new TypeToken<List<MonitorWeek>>() {});
                mMonitorWeek = list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
