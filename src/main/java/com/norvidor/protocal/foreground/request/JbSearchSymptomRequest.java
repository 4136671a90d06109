/*
 * Searches symptoms as a signed call. Result reads total_count and the sym_list array into an int
 * and a list of Symptom. Any failure is printed, and fields assigned before it keep their values.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Symptom;

import java.util.List;

import org.json.JSONObject;

/**
 * FUNCTION     : 搜索症状
 */
public class JbSearchSymptomRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbSearchSymptom";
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
     * symptom_name : 胃
     * tag : baidu
     */

    public static class Result extends HttpPostResult {

        /**
         * total_count : 1
         * sym_list : [{"symptom_code":"C000010","symptom_serial":"10","symptom_name":"胃气胀"}]
         */

        public int total_count = 0;
        /**
         * Remains null unless sym_list is parsed.
         */
        public List<Symptom> mSymptomList;

        @Override
        public void parseBody(JSONObject body) {

            try {
                // Assigned before the list, so a missing sym_list can leave a count such as 1 next
                // to a null list.
                total_count = body.getInt("total_count");
                // The TypeToken gives GsonHelper the full List<Symptom> type. A missing sym_list
                // makes getJSONArray throw into the catch below.
                mSymptomList = GsonHelper.stringToList(body.getJSONArray("sym_list").toString(), new TypeToken<List<Symptom>>() {
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
