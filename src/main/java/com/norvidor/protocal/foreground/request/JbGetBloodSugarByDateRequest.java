/*
 * Defines a POST request keyed "JbGetBloodSugarByDate" that holds a date string, a user id and an
 * int time point, and is flagged as needing a signature. Its Result reads total_count and
 * blood_sugar_list from the response and turns the list into BloodSugar objects with GsonHelper.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.BloodSugar;

import java.util.List;

import org.json.JSONObject;

/**
 * ***********************
 *
 * 功能描述：获取某天的血糖列表
 *
 * *********************
 */

public class JbGetBloodSugarByDateRequest extends HttpPostRequest {

    private String get_date = "";
    private int get_user_id;

    //记录时间点
    private int time_point;


    @Override
    public String getRequestURL() {
        return "https://api.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public String getGet_date() {
        return get_date;
    }

    /**
     * Returns "" for any id at or below zero, so a request whose setter was never called reports
     * an empty id rather than "0".
     */
    public String getGet_user_id() {
        if(get_user_id <= 0){
            return "";
        }
        return String.valueOf(get_user_id);
    }

    @Override
    public String getKey() {
        return "JbGetBloodSugarByDate";
    }

    public int getTime_point() {
        return time_point;
    }

    public void setGet_date(String get_date) {
        this.get_date = get_date;
    }

    /**
     * A non-numeric argument makes Integer.parseInt throw NumberFormatException. "15" stores 15,
     * while "-1" stores -1, which the getter then reports as "".
     */
    public void setGet_user_id(String get_user_id) {
        this.get_user_id = Integer.parseInt(get_user_id);
    }

    public void setTime_point(int time_point) {
        this.time_point = time_point;
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    public static class Result extends HttpPostResult{

        public int total_count = 0;

        /**
         * 血糖列表
         */
        public List<BloodSugar> mBloodSugar;

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // If total_count is absent, the exception also skips the list parse, leaving
                // mBloodSugar null; stack traces are printed and not rethrown.
                total_count = jsonObject.getInt("total_count");
                mBloodSugar = GsonHelper.stringToList(
                                jsonObject.getJSONArray("blood_sugar_list").toString(),
                                new TypeToken<List<BloodSugar>>() {
                                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
