/*
 * Defines a POST request keyed "JbGetBloodSugarDetail" that carries one blood sugar record id and
 * is flagged as needing a signature. Its Result converts the whole response body object into a
 * single BloodSugar bean.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.BloodSugar;

import org.json.JSONObject;

public class JbGetBloodSugarDetailRequest extends HttpPostRequest {

    public String blood_sugar_id;

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public String getBlood_sugar_id() {
        return blood_sugar_id;
    }

    @Override
    public String getKey() {
        return "JbGetBloodSugarDetail";
    }

    @Override
    public String getRequestURL() {
        return "https://api.example/action/";
    }

    public void setBlood_sugar_id(String blood_sugar_id) {
        this.blood_sugar_id = blood_sugar_id;
    }

    public void makeTest() {
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    public static class Result extends HttpPostResult{
        public BloodSugar mBloodSugar;
        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // The top-level body is turned back into a string and passed to
                // GsonHelper.stringToBean, so BloodSugar's fields must match the body's top-level
                // keys. On an exception the trace is printed and mBloodSugar is left as it was,
                // which is null for a new Result.
                mBloodSugar = GsonHelper.stringToBean(
                        jsonObject.toString(), BloodSugar.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
