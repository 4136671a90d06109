/*
 * Requests one page of a user's hospital stays. The caller sets the user id, page number, page
 * size and user type. The Result reads the "total_count" number and the "hospitalize_list" array
 * from the reply and maps each element to a HospitalizeListExt through Gson with a TypeToken. The
 * request is signed like the others.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.HospitalizeListExt;

import java.util.List;

import org.json.JSONObject;

/**
 *
 *	获得住院列表
 */
public class JbGetHospitalizeListRequest extends HttpPostRequest {

    private int get_user_id;
    /**
     * The defaults are page 1 with 20 per page and user type 0. They are kept unless the setters
     * change them.
     */
    private int page_no = 1;
    private int page_size = 20;
    private int user_type = 0;

    public String getGet_user_id() {
        // Ids of zero or below read back as ""; for example, 7 reads back as "7".
        return get_user_id <= 0 ? "" : String.valueOf(get_user_id);
    }

    @Override
    public String getKey() {
        return "JbGetHospitalizeList";
    }

    public int getPage_no() {
        return page_no;
    }

    public int getPage_size() {
        return page_size;
    }

    @Override
    public String getRequestURL() {
        return "https://api.health.example/action/";
    }

    public int getUser_type() {
        return user_type;
    }

    public void setGet_user_id(String get_user_id) {
        // parseInt throws NumberFormatException for null or non-numeric text, so the caller must
        // pass digits.
        this.get_user_id = Integer.parseInt(get_user_id);
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {
        /**
         * Stays 0 if the reply lacks "total_count".
         */
        public int total_count = 0;
        public List<HospitalizeListExt> mHospitalizeListExtList;

        @Override
        public void parseBody(JSONObject jsBody) {
            try {
                // The count is read before the list. A missing "total_count" makes getInt throw
                // before the list is parsed, which leaves 0 and null. If only "hospitalize_list"
                // is missing, the count is set but the list stays null.
                total_count = jsBody.getInt("total_count");
                mHospitalizeListExtList = GsonHelper.stringToList(jsBody.getJSONArray("hospitalize_list").toString(), new TypeToken<List<HospitalizeListExt>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

}
