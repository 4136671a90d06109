/*
 * Searches Chinese and Western medicines as a signed call. Result reads total_count and med_list
 * into an int and a list of Medicine. A single try block means any parse failure is printed and
 * later steps are skipped.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Medicine;

import java.util.List;

import org.json.JSONObject;

/**
 * FUNCTION     : 搜索中西药
 */
public class JbSearchMedicineRequest extends HttpPostRequest {
    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    @Override
    public String getKey() {
        return "JbSearchMedicine";
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }


    /**
     * med_name : 胃
     * tag : baidu
     */

    public static class Result extends HttpPostResult {


        /**
         * total_count : 1
         * med_list : [{"med_code":"8518","med_serial":"3","med_name":"雪建莲","med_china_name":"","med_desc":{},"domain":"http://images.example/MedPic/072DEE3C02D43421A00BA8E3107817F56092C913.png"}]
         */

        public int total_count = 0;
        /**
         * Null until med_list has been parsed.
         */
        public List<Medicine> mMedicineList;

        @Override
        public void parseBody(JSONObject body) {

            try {
                // getInt throws if total_count is absent or not numeric, which skips the list and
                // leaves 0 and null.
                total_count = body.getInt("total_count");
                // GsonHelper converts the array text into Medicine objects, with the TypeToken
                // keeping the element type. If med_list is missing, total_count is already set
                // while the list stays null.
                mMedicineList = GsonHelper.stringToList(body.getJSONArray("med_list").toString(), new TypeToken<List<Medicine>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
