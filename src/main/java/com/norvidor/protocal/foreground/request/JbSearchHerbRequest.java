/*
 * Searches the herbal-medicine catalogue as a signed call. Result takes total_count and herb_list
 * from the reply into an int and a list of Herb. A failure at any step is printed, and the fields
 * keep whatever was assigned before it.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Herb;

import java.util.List;

import org.json.JSONObject;

/**
 * FUNCTION     : 搜索中草药
 */
public class JbSearchHerbRequest extends HttpPostRequest {

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    @Override
    public String getKey() {
        return "JbSearchHerb";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    /**
     * tag : baidu
     * herb_name : 雪
     */

    public static class Result extends HttpPostResult {


        /**
         * total_count : 1
         * herb_list : [{"domain":"http://images.example/HerbPic/3.jpg","herb_code":"8518","herb_serial":"3","herb_name":"雪建莲"}]
         */

        public int total_count = 0;
        /**
         * Remains null unless herb_list parses.
         */
        public List<Herb> mHerbList;

        @Override
        public void parseBody(JSONObject body) {

            try {
                // If this key is missing, getInt throws before the list is touched, so total_count
                // stays 0 and mHerbList stays null.
                total_count = body.getInt("total_count");
                // The anonymous TypeToken subclass carries the generic type List<Herb> to
                // GsonHelper. A missing herb_list throws here, after total_count has already been
                // set.
                mHerbList = GsonHelper.stringToList(body.getJSONArray("herb_list").toString(), new TypeToken<List<Herb>>() {
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
