/*
 * Describes one signed POST action, keyed JbGetLatestWeightByDatePoint, that carries a type, a
 * date and a user id and returns Weight entries. The overridden hooks give the shared action URL,
 * the key, the signing flag and a fresh Result. Result.parseBody then turns the weight_list array
 * of a response body into mWeightList.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Weight;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JbGetLatestWeightByDatePointRequest extends HttpPostRequest {
    private String get_type;
    private String get_date;
    private int get_user_id;

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetLatestWeightByDatePoint";
    }

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    public static class Result  extends HttpPostResult {
        /**
         * Stays null if weight_list is missing or cannot be converted, because parseBody only logs
         * the exception.
         */
        public List<Weight> mWeightList;

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                JSONArray weightJson = jsonObject.getJSONArray("weight_list");
                List<Weight> list = GsonHelper.stringToList(weightJson.toString(),
                        new TypeToken<List<Weight>>(){}
                );
                mWeightList = list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getGet_type() {
        return get_type;
    }

    public String getGet_date() {
        return get_date;
    }

    /**
     * An id of zero or less maps to an empty string, so an unset id (the int default 0) reads as
     * "" and not "0". For example, 42 gives "42".
     */
    public String getGet_user_id() {
        return get_user_id <= 0 ? "" : String.valueOf(get_user_id);
    }

    public void setGet_type(String get_type) {
        this.get_type = get_type;
    }

    public void setGet_date(String get_date) {
        this.get_date = get_date;
    }

    public void setGet_user_id(String get_user_id) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text such as "".
        // The value "0" is accepted but reads back as "".
        this.get_user_id = Integer.parseInt(get_user_id);
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }
}
