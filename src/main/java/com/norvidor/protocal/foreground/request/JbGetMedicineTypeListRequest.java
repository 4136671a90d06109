/*
 * Describes the signed JbGetMedicineTypeList action, which takes a med_type_id and returns a total
 * count plus MedicineType entries parsed from type_list by Result.parseBody.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.MedicineType;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JbGetMedicineTypeListRequest extends HttpPostRequest {
    public String med_type_id;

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
        return "JbGetMedicineTypeList";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result
        extends HttpPostResult
    {
        public int total_count = 0;
        public List<MedicineType> mMedicineTypeList;

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // getInt throws when total_count is absent or not numeric. That throw also skips
                // the list parse, so mMedicineTypeList stays null and total_count stays 0.
                total_count = jsonObject.getInt("total_count");
                JSONArray array = jsonObject.getJSONArray("type_list");
                // The anonymous TypeToken subclass keeps the List<MedicineType> element type at
                // runtime, so the array text converts into typed objects.
                List<MedicineType> list = GsonHelper.stringToList(array.toString(), new TypeToken<List<MedicineType>>() {});
                mMedicineTypeList = list;
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getMed_type_id() {
        return med_type_id;
    }

    public void setMed_type_id(String med_type_id) {
        this.med_type_id = med_type_id;
    }

    public void makeTest() {
    }
}
