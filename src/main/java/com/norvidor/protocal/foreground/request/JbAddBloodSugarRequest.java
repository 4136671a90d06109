/*
 * Describes a signed POST that adds one blood-sugar reading for a member and maps the reply body
 * into a BloodSugar through GsonHelper. The fields carry the member id, date and time strings, a
 * time-point code, the measured value, a unit code, an input type and an optional remark. getKey
 * names the action, and getRequestURL returns the same endpoint the blood-pressure request uses.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.BloodSugar;

import org.json.JSONObject;

public class JbAddBloodSugarRequest extends HttpPostRequest {

    public int member_user_id = 0;
    public String record_date = "";
    public String record_time = "";
    /**
     * time_point, sugar_unit and input_type all start at 1, not 0.
     */
    public int time_point = 1;
    /**
     * Boxed Float starting at 0f, so setRecord_value(null) can leave it null.
     */
    public Float record_value = 0f;
    public int sugar_unit = 1;
    public int input_type = 1;
    public String remark = null;


    public String getMember_user_id() {
        return String.valueOf(member_user_id);
    }

    public void setMember_user_id(String member_user_id) {
        // There is no null check here. Integer.parseInt(null) and non-numeric text both throw
        // NumberFormatException, so callers must pass a valid decimal id.
        this.member_user_id = Integer.parseInt(member_user_id);
    }

    public String getRecord_date() {
        return record_date;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public String getRecord_time() {
        return record_time;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public int getTime_point() {
        return time_point;
    }

    public void setTime_point(int time_point) {
        this.time_point = time_point;
    }

    public Float getRecord_value() {
        return record_value;
    }

    public void setRecord_value(Float record_value) {
        this.record_value = record_value;
    }

    public int getSugar_unit() {
        return sugar_unit;
    }

    public void setSugar_unit(int sugar_unit) {
        this.sugar_unit = sugar_unit;
    }

    public int getInput_type() {
        return input_type;
    }

    public void setInput_type(int input_type) {
        this.input_type = input_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbAddBloodSugar";
    }

    public static class Result extends HttpPostResult {
        public BloodSugar mBloodSugar;

        @Override
        public void parseBody(JSONObject body) {
            try {
                // The whole body is mapped onto BloodSugar. On failure the stack trace is printed
                // and mBloodSugar stays null.
                mBloodSugar = GsonHelper.stringToBean(body.toString(), BloodSugar.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
