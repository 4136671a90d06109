/*
 * Describes the signed JbGetMonitorRecordsDetail action, which sends a monitor_id and maps the
 * whole response body onto a single MonitorRecords object.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.foreground.model.MonitorRecords;

import org.json.JSONObject;

public class JbGetMonitorRecordsDetailRequest extends HttpPostRequest {
    private String monitor_id;

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetMonitorRecordsDetail";
    }

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    public static class Result extends HttpPostResult {
        public MonitorRecords mMonitorRecords;

        @Override
        public void parseBody(JSONObject object) {
            try {
                // The entire body, not a nested field, is turned back into text and converted, so
                // MonitorRecords fields must match top-level body keys. If the conversion throws,
                // it is only logged and mMonitorRecords stays null.
                MonitorRecords monitorRecords = GsonHelper.stringToBean(object.toString(), MonitorRecords.class);
                mMonitorRecords = monitorRecords;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getMonitor_id() {
        return monitor_id;
    }

    public void setMonitor_id(String monitor_id) {
        this.monitor_id = monitor_id;
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }
}
