/*
 * Describes the signed JbGetMonitorRecordsList action for a pregnancy id and a start and end date,
 * which returns monitor records grouped into MonitorRecordsOfWeek entries. Result.parseBody reads
 * the list field as text and converts it with GsonHelper.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.foreground.model.MonitorRecordsOfWeek;

import java.util.List;

import org.json.JSONObject;

/**
 * 孕宝宝-监测档案-监测列表
 */
public class JbGetMonitorRecordsListRequest extends HttpPostRequest {
    private int pregnancy_id;
    /**
     * start_date and end_date are plain strings with no format check here; the getters return
     * whatever text was set.
     */
    private String start_date;
    private String end_date;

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
        return "JbGetMonitorRecordsList";
    }

    public static class Result extends HttpPostResult {
        public List<MonitorRecordsOfWeek> mMonitorRecordsOfWeekList;


        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // optString returns the JSON text of the list array, or an empty string when the
                // key is absent, and never throws. Only the GsonHelper conversion can throw, and
                // that exception is logged, leaving mMonitorRecordsOfWeekList null.
                List<MonitorRecordsOfWeek> weekList = GsonHelper.stringToList(jsonObject.optString("list"), new TypeToken<List<MonitorRecordsOfWeek>>() {});
                mMonitorRecordsOfWeekList = weekList;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public int getPregnancy_id() {
        return pregnancy_id;
    }

    public void setPregnancy_id(int pregnancy_id) {
        this.pregnancy_id = pregnancy_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
