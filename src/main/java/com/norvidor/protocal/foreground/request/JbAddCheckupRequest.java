/*
 * Describes a signed POST that records a health checkup for a member: the organisation name,
 * checkup type, date and a list of image URLs. getKey names the action, and createResult supplies
 * a Result that reads only the integer task_score from the reply body.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.ImgUrl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JbAddCheckupRequest extends HttpPostRequest {

    /**
     * Has no initializer, so it is 0 until setMember_user_id is called.
     */
    public int member_user_id;
    public String org_name = "";
    public String checkup_type = "";
    public String checkup_date = "";
    /**
     * Starts as an empty list. The setter replaces the reference, so passing null leaves img_list
     * null.
     */
    public List<ImgUrl> img_list = new ArrayList<>();

    public String getMember_user_id() {
        return String.valueOf(member_user_id);
    }

    public void setMember_user_id(String member_user_id) {
        // The text must be a decimal int. null, "" or "abc" throws NumberFormatException.
        this.member_user_id = Integer.parseInt(member_user_id);
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getCheckup_type() {
        return checkup_type;
    }

    public void setCheckup_type(String checkup_type) {
        this.checkup_type = checkup_type;
    }

    public String getCheckup_date() {
        return checkup_date;
    }

    public void setCheckup_date(String checkup_date) {
        this.checkup_date = checkup_date;
    }

    public List<ImgUrl> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<ImgUrl> img_list) {
        this.img_list = img_list;
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public String getRequestURL() {

        return "https://health-api.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new JbAddCheckupRequest.Result();
    }

    @Override
    public String getKey() {
        return "JbAddCheckup";
    }

    public static class Result extends HttpPostResult {


        public int task_score;

        @Override
        public void parseBody(JSONObject body) {
            try {

                // getInt accepts a number or numeric string under task_score. If the key is
                // missing or not convertible, JSONException is caught and task_score stays 0.
                task_score = body.getInt("task_score");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void makeTest() {

    }
}
