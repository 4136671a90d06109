/*
 * Describes a signed POST that records one hospital visit for a member: the hospital, department,
 * disease, visit details, admission and discharge dates, outcome, a case number, type and source
 * codes, and image URLs. getKey names the action and getRequestURL returns the same endpoint the
 * other requests here use. createResult supplies a Result that reads only the integer task_score
 * from the reply body.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.ImgUrl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JbAddHospitalizeRequest extends HttpPostRequest {
    /**
     * Starts at 0. The id is exchanged as text through its getter and setter, but it is stored as
     * an int.
     */
    public int member_user_id = 0;

    /**
     * 就诊地点
     */
    public String hospital_name = "";

    /**
     * 科室
     */
    public String hos_dept = "";

    /**
     * 疾病名字
     */
    public String disease_name = "";

    /**
     * 就诊详情
     */
    public String dose_desc = "";

    /**
     * 就诊日期
     */
    public String hos_date = "";

    /**
     * 出院日期
     */
    public String out_date;

    /**
     * 处理结果
     */
    public Integer deal_state;

    /**
     * 分疗地就诊号
     */
    public String divisional_case_no;

    /**
     * 就诊类型
     */
    public Integer hospitalize_type;

    /**
     * 就诊来源
     */
    public Integer hospitalize_from;

    /**
     * Starts as an empty list, while setImg_list may replace it with null.
     */
    public List<ImgUrl> img_list = new ArrayList<>();

    /**
     * hospital_name, hos_dept, disease_name, dose_desc and hos_date default to empty strings.
     * out_date, deal_state, divisional_case_no, hospitalize_type and hospitalize_from default to
     * null, so their getters can return null.
     */
    public Integer getDeal_state() {
        return deal_state;
    }

    public String getDisease_name() {
        return disease_name;
    }

    public String getDivisional_case_no() {
        return divisional_case_no;
    }

    public String getDose_desc() {
        return dose_desc;
    }

    public String getHos_date() {
        return hos_date;
    }

    public String getHos_dept() {
        return hos_dept;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public Integer getHospitalize_from() {
        return hospitalize_from;
    }

    public Integer getHospitalize_type() {
        return hospitalize_type;
    }

    public List<ImgUrl> getImg_list() {
        return img_list;
    }

    /**
     * Converts the stored int to text, so 7 becomes "7".
     */
    public String getMember_user_id() {
        return String.valueOf(member_user_id);
    }

    public String getOut_date() {
        return out_date;
    }

    public void setDeal_state(Integer deal_state) {
        this.deal_state = deal_state;
    }

    public void setDisease_name(String disease_name) {
        this.disease_name = disease_name;
    }

    public void setDivisional_case_no(String divisional_case_no) {
        this.divisional_case_no = divisional_case_no;
    }

    public void setDose_desc(String dose_desc) {
        this.dose_desc = dose_desc;
    }

    public void setHos_date(String hos_date) {
        this.hos_date = hos_date;
    }

    public void setHos_dept(String hos_dept) {
        this.hos_dept = hos_dept;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public void setHospitalize_from(Integer hospitalize_from) {
        this.hospitalize_from = hospitalize_from;
    }

    public void setHospitalize_type(Integer hospitalize_type) {
        this.hospitalize_type = hospitalize_type;
    }

    public void setImg_list(List<ImgUrl> img_list) {
        this.img_list = img_list;
    }

    /**
     * The text must be a decimal int. null, "" or "x" throws NumberFormatException, and the old
     * value is kept.
     */
    public void setMember_user_id(String member_user_id) {
        this.member_user_id = Integer.parseInt(member_user_id);
    }

    public void setOut_date(String out_date) {
        this.out_date = out_date;
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public String getRequestURL() {

        // Returns the same endpoint as the other requests in this package.
        return "https://health-api.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new JbAddHospitalizeRequest.Result();
    }

    @Override
    public String getKey() {
        // The action name for this request; getRequestURL is the same for all of them.
        return "JbAddHospitalize";
    }

    public static class Result extends HttpPostResult {


        public int task_score;

        @Override
        public void parseBody(JSONObject body) {
            try {

                // getInt accepts a number or numeric string. If task_score is missing or not
                // convertible, the exception is printed and task_score stays 0.
                task_score = body.getInt("task_score");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void makeTest() {
    }

}
