/*
 * Defines a POST request keyed "JbGetBloodSugarList" for a user id with a query type and optional
 * date range, paging and user type filters, each nullable so unset values stay null. Its Result
 * fills two separate lists from the response, fpg_blood_sugar_list and ppg_blood_sugar_list, and
 * converts each into BloodSugar objects through GsonHelper.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.BloodSugar;

import java.util.List;

import org.json.JSONObject;

public class JbGetBloodSugarListRequest extends HttpPostRequest{

    /**
     * 用户id
     */
    private int get_user_id;

    /**
     * 查询类型
     */
    private Integer get_type;

    /*
     * 查询开始时间 可空
     */
    private String start_date = null;

    /**
     * 查询结束时间  可空
     */
    private String end_date = null;

    /**
     * 页码 可空
     */
    private Integer page_no = null;

    /**
     * 每页数量 可空
     */
    private Integer page_size = null;
    /**
     * 用户类型 可空
     */
    private Integer user_type = null;


    @Override
    public String getRequestURL() {
        return "https://api.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public String getEnd_date() {
        return end_date;
    }

    /**
     * Returns "" whenever the stored id is zero or negative, which includes a request whose setter
     * was never called; 12 becomes "12".
     */
    public String getGet_user_id() {
        if(get_user_id <= 0){
            return "";
        }
        return String.valueOf(get_user_id);
    }

    public Integer getGet_type() {
        return get_type;
    }

    @Override
    public String getKey() {
        return "JbGetBloodSugarList";
    }

    public Integer getPage_no() {
        return page_no;
    }

    public Integer getPage_size() {
        return page_size;
    }

    public String getStart_date() {
        return start_date;
    }

    public Integer getUser_type() {
        return user_type;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    /**
     * Integer.parseInt rejects null or non-numeric text with NumberFormatException, and the
     * previous id is then kept; a leading "+" or "-" sign is accepted.
     */
    public void setGet_user_id(String get_user_id) {
        this.get_user_id = Integer.parseInt(get_user_id);
    }

    /**
     * get_type is an Integer, so passing null puts it back into the unset state it starts in.
     */
    public void setGet_type(Integer get_type) {
        this.get_type = get_type;
    }

    public void setPage_no(Integer page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }

    /**
     * Dates are stored as given; no format check is done here, and null is allowed.
     */
    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setUser_type(Integer user_type) {
        this.user_type = user_type;
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    public static class Result extends HttpPostResult{

        public int total_count = 0;

        /**
         * 空腹血糖列表
         */
        public List<BloodSugar> mFpgBloodSugarList;

        /**
         * 餐后血糖列表
         */
        public List<BloodSugar> mPpgBloodSugarList;

        @Override
        public void parseBody(JSONObject jsonObject) {
            // The two lists are parsed in separate try blocks, so a missing or malformed fpg array
            // does not stop the ppg array from being read. Whichever key fails leaves its own list
            // null and prints a stack trace.
            try {
                mFpgBloodSugarList = GsonHelper.stringToList(
                        jsonObject.getJSONArray("fpg_blood_sugar_list").toString(),
                        new TypeToken<List<BloodSugar>>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                mPpgBloodSugarList = GsonHelper.stringToList(
                        jsonObject.getJSONArray("ppg_blood_sugar_list").toString(),
                        new TypeToken<List<BloodSugar>>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
