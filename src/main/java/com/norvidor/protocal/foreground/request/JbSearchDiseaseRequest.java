/*
 * Searches the disease dictionary as a signed call. Result reads total_count and the dis_list
 * array from the reply into an int and a list of Disease. Both are read inside one try block, so
 * any parse failure is printed and leaves the fields as far as parsing got.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Disease;

import java.util.List;

import org.json.JSONObject;

/**
 * FUNCTION     : 搜索疾病字典
 */
public class JbSearchDiseaseRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbSearchDisease";
    }

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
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
     * disease_name : 胃
     */

    public static class Result extends HttpPostResult {

        /**
         * total_count : 1
         * dis_list : [{"disease_code":"D0215","disease_serial":"5","disease_name":"胃急性许多血管扩张"}]
         */

        public int total_count = 0;
        /**
         * Null until dis_list has been parsed successfully.
         */
        public List<Disease> mDiseaseList;

        @Override
        public void parseBody(JSONObject body) {

            try {
                // Read first. If total_count is missing, getInt throws, so both fields keep their
                // defaults of 0 and null.
                total_count = body.getInt("total_count");
                // The TypeToken keeps the element type Disease, which erasure would otherwise
                // lose. If dis_list is absent, getJSONArray throws after the count is set, so a
                // body with total_count 1 and no list leaves total_count at 1 and mDiseaseList
                // null.
                mDiseaseList = GsonHelper.stringToList(body.getJSONArray("dis_list").toString(), new TypeToken<List<Disease>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
