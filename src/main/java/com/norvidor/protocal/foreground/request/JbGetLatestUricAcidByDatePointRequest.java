/*
 * Requests one user's uric acid records for a date point. The caller supplies a date string, a
 * type string and a numeric user id. The Result reads the reply's array under the plain key
 * "list", not a name specific to the measurement as the blood pressure and blood sugar versions
 * use, and maps each element to a UricAcid through a Gson TypeToken.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.UricAcid;

import java.util.List;

import org.json.JSONObject;

/**
 *
 *	获取日期内尿酸记录值
 */
public class JbGetLatestUricAcidByDatePointRequest extends HttpPostRequest {

    private String get_date;
    private String get_type;
    private int get_user_id;

    @Override
    public String getKey() {
        return "JbGetLatestUricAcidByDatePoint";
    }

    public String getGet_date() {
        return get_date;
    }

    public String getGet_type() {
        return get_type;
    }

    public String getGet_user_id() {
        // Ids of zero or below read back as ""; for example, 4 reads back as "4".
        return get_user_id <= 0 ? "" : String.valueOf(get_user_id);
    }

    public void setGet_date(String get_date) {
        this.get_date = get_date;
    }

    public void setGet_type(String get_type) {
        this.get_type = get_type;
    }

    public void setGet_user_id(String get_user_id) {
        // parseInt throws NumberFormatException for null or non-numeric text. The caller must pass
        // digits.
        this.get_user_id =  Integer.parseInt(get_user_id);
    }

    @Override
    public String getRequestURL() {
        return "https://api.health.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public List<UricAcid> mUricAcid;

        @Override
        public void parseBody(JSONObject body) {
            try {
                // If the reply has no "list" array, getJSONArray throws inside the try. mUricAcid
                // then stays null and only the trace is printed.
                mUricAcid = GsonHelper.stringToList(body.getJSONArray("list").toString(), new TypeToken<List<UricAcid>>() {
                }
                );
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
