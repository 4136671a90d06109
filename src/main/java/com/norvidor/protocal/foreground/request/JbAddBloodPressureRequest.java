/*
 * Describes a signed POST that adds one blood-pressure reading for a member and turns the reply
 * into a BloodPressure. The public fields hold the member id, date and time strings, systolic and
 * diastolic values, heart rate, an input type and an optional remark. getKey names the action and
 * getRequestURL gives the endpoint. createResult supplies a Result whose parseBody maps the whole
 * reply body through GsonHelper.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.BloodPressure;

import org.json.JSONObject;

public class JbAddBloodPressureRequest extends HttpPostRequest {

    /**
     * An instance whose setters are never called keeps these defaults: zeros, empty date and time
     * strings, and input_type 1.
     */
    public int member_user_id = 0;
    public String record_date = "";
    public String record_time = "";
    public int systolic_pressure = 0;
    public int diastolic_pressure = 0;
    public int heart_rate = 0;
    public int input_type = 1;
    /**
     * remark alone defaults to null rather than to an empty string.
     */
    public String remark = null;

    /**
     * Returns the id as text, so 0 becomes "0".
     */
    public String getMember_user_id() {
        return String.valueOf(member_user_id);
    }

    public void setMember_user_id(String member_user_id) {
        // A null id resets the field to 0. Any other text must parse as a decimal int: "12" gives
        // 12, while "" or "abc" throws NumberFormatException.
        this.member_user_id = member_user_id == null ? 0 : Integer.parseInt(member_user_id);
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

    public int getSystolic_pressure() {
        return systolic_pressure;
    }

    public void setSystolic_pressure(int systolic_pressure) {
        this.systolic_pressure = systolic_pressure;
    }

    public int getDiastolic_pressure() {
        return diastolic_pressure;
    }

    public void setDiastolic_pressure(int diastolic_pressure) {
        this.diastolic_pressure = diastolic_pressure;
    }

    public int getHeart_rate() {
        return heart_rate;
    }

    public void setHeart_rate(int heart_rate) {
        this.heart_rate = heart_rate;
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
        return "JbAddBloodPressure";
    }

    public static class Result extends HttpPostResult {
        public BloodPressure mBloodPressure;

        @Override
        public void parseBody(JSONObject body) {
            try {
                // The body is turned back into a string and mapped onto BloodPressure. If that
                // throws, the empty catch leaves mBloodPressure null.
                mBloodPressure = GsonHelper.stringToBean(body.toString(), BloodPressure.class);
            } catch (Exception e) {
            }
        }
    }

    public void makeTest() {
    }
}
