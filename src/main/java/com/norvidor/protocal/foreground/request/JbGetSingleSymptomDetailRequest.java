/*
 * Posts a signed detail lookup for one symptom and unpacks the response into a total count and
 * four lists of Body, Dept, Disease and Medicine entries. Result.parseBody reads them with strict
 * getters in a fixed order inside one try block. A missing or mistyped key therefore ends the
 * parse at that step and leaves every later field unset.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Body;
import com.norvidor.protocal.model.Dept;
import com.norvidor.protocal.model.Disease;
import com.norvidor.protocal.model.Medicine;

import java.util.List;

import org.json.JSONObject;

public class JbGetSingleSymptomDetailRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetSingleSymptomDetail";
    }

    @Override
    public String getRequestURL() {
        return "https://api.health-app.example/action/";
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    public static class Result extends HttpPostResult {
        /**
         * Starts at 0 and stays 0 when "total_count" is missing, because getInt throws before any
         * list is read.
         */
        public int total_count = 0;

        public List<Body> mBodyList;

        public List<Dept> mDeptList;

        public List<Disease> mDiseaseList;

        public List<Medicine> mMedicineList;

        @Override
        public void parseBody(JSONObject bodyObj) {
            try {
                // getInt and getJSONArray throw on a missing or mistyped key. If "disease_list" is
                // absent, the body and dept lists are already filled, but mDiseaseList and
                // mMedicineList stay null.
                total_count = bodyObj.getInt("total_count");
                mBodyList = GsonHelper.stringToList(bodyObj.getJSONArray("body_list").toString(),
                        new TypeToken<List<Body>>() {
                        });

                mDeptList = GsonHelper.stringToList(bodyObj.getJSONArray("dept_list").toString(),
                        new TypeToken<List<Dept>>() {
                        });

                mDiseaseList = GsonHelper.stringToList(bodyObj.getJSONArray("disease_list")
                        .toString(), new TypeToken<List<Disease>>() {
                });

                mMedicineList = GsonHelper.stringToList(bodyObj.getJSONArray("medicine_list")
                        .toString(), new TypeToken<List<Medicine>>() {
                });
            } catch (Exception e) {
                // The exception is only printed, so callers cannot tell a partial parse from an
                // empty response through this method.
                e.printStackTrace();
            }
        }
    }
}
