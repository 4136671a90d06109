/*
 * Posts a signed detail lookup for one disease and unpacks the response into a total count and
 * four lists of Body, Dept, Symptom and Medicine entries. Result.parseBody reads them with strict
 * getters in a fixed order inside one try block. A missing or mistyped key therefore stops the
 * parse at that point and leaves every later field unset.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Body;
import com.norvidor.protocal.model.Dept;
import com.norvidor.protocal.model.Medicine;
import com.norvidor.protocal.model.Symptom;

import java.util.List;

import org.json.JSONObject;

public class JbGetSingleDiseaseDetailRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetSingleDiseaseDetail";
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
         * Starts at 0 and stays 0 if "total_count" is missing, because getInt then throws before
         * any list is read.
         */
        public int total_count = 0;

        public List<Body> mBodyList;

        public List<Dept> mDeptList;

        public List<Symptom> mSymptomList;

        public List<Medicine> mMedicineList;

        @Override
        public void parseBody(JSONObject bodyObj) {
            try {
                // Order matters here: getInt and getJSONArray throw JSONException on a missing or
                // mistyped key. If "dept_list" is absent, mBodyList is set, but mDeptList,
                // mSymptomList and mMedicineList stay null.
                total_count = bodyObj.getInt("total_count");
                mBodyList = GsonHelper.stringToList(bodyObj.getJSONArray("body_list").toString(),
                        new TypeToken<List<Body>>() {
                        });

                mDeptList = GsonHelper.stringToList(bodyObj.getJSONArray("dept_list").toString(),
                        new TypeToken<List<Dept>>() {
                        });

                mSymptomList = GsonHelper.stringToList(bodyObj.getJSONArray("symptom_list")
                        .toString(), new TypeToken<List<Symptom>>() {
                });

                mMedicineList = GsonHelper.stringToList(bodyObj.getJSONArray("medicine_list")
                        .toString(), new TypeToken<List<Medicine>>() {
                });
            } catch (Exception e) {
                // The exception is only printed; callers get the partly filled public fields and
                // no error signal from this method.
                e.printStackTrace();
            }
        }

    }
}
