/*
 * Asks for one user's most recent blood pressure reading and maps the whole reply body into a
 * BloodPressure. The user id is kept as an int, with -1 standing for a null id.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.BloodPressure;

import org.json.JSONObject;

/**
 *
 *	获取最近血压测量值
 */
public class JbGetLastBloodPressureRequest extends HttpPostRequest {

    private int get_user_id;

    @Override
    public String getKey() {
        return "JbGetLastBloodPressure";
    }

    @Override
    public String getRequestURL() {
        return "https://api.health.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public String getGet_user_id() {
        // The test is >= 0, so id 0, including the default before any setter call, reads back as
        // "0". Only negative values such as the -1 set for null read back as "".
        return get_user_id >= 0 ? "" + get_user_id : "";
    }

    public void setGet_user_id(String get_user_id) {
        // null becomes -1 so that the getter reports "". Non-numeric text makes parseInt throw.
        this.get_user_id = get_user_id == null ? -1 : Integer.parseInt(get_user_id);
    }

    public static class Result extends HttpPostResult {
        public BloodPressure mBloodPressure;

        @Override
        public void parseBody(JSONObject body) {
            try {
                // If mapping throws, the trace is printed and mBloodPressure stays null.
                mBloodPressure = GsonHelper.stringToBean(body.toString(), BloodPressure.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
	public boolean isNeedSign() {
		return true;
	}
}
