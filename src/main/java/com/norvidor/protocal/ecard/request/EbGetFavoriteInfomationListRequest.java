/*
 * Describes a signed, paged favourites-list action filtered by info_type and key_word. Its Result
 * holds a total count and a list of HeathyInfoAndRecommend. The request fields are private behind
 * getters and setters. Result reads both values with the opt methods, so a missing key does not
 * throw and parsing goes on to the next step.
 */
package com.norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.HeathyInfoAndRecommend;

import java.util.List;

import org.json.JSONObject;

public class EbGetFavoriteInfomationListRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {

        public int total_count;

        public List<HeathyInfoAndRecommend> mHeathyInfoList;


        public List<HeathyInfoAndRecommend> getHeathyInfoList() {
            return mHeathyInfoList;
        }

        public int getTotal_count() {
            return total_count;
        }

        @Override
        public void parseBody(JSONObject json) {
            try {
                // optInt gives 0 when total_count is missing or not numeric.
                total_count = json.optInt("total_count");
                // optString already returns text, and an array value comes back as its JSON text,
                // so toString just yields that same string. A missing list gives an empty string
                // and the result then depends on GsonHelper; any exception is printed and leaves
                // the list null.
                mHeathyInfoList = GsonHelper.stringToList(json.optString(
                        "list").toString(), new TypeToken<List<HeathyInfoAndRecommend>>() {
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setHeathyInfoList(List<HeathyInfoAndRecommend> mHeathyInfoList) {
            this.mHeathyInfoList = mHeathyInfoList;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }
    }


    private int info_type; // 信息类型
    private int page_no; // 第几页
    /**
     * pag_size and the other int fields start at 0, and key_word starts as null, until their
     * setters are called.
     */
    private int pag_size;
    private String key_word;

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public int getInfo_type() {
        return info_type;
    }

    @Override
    public String getKey() {
        return "EbGetFavoriteInfomationList";
    }

    public String getKey_word() {
        return key_word;
    }

    public int getPag_size() {
        return pag_size;
    }

    public int getPage_no() {
        return page_no;
    }

    @Override
    public String getRequestURL() {
        return "https://ecard-api.example/action/";
    }

    public void setInfo_type(int info_type) {
        this.info_type = info_type;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }

    public void setPag_size(int pag_size) {
        this.pag_size = pag_size;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }
}
