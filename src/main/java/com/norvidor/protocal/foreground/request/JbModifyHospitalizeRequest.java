/*
 * Holds the fields for an edit of a hospital stay record, with the same fixed action URL, signing
 * flag and body-ignoring Result as the other modify calls. The hospital, department, disease,
 * medication and admission date strings start empty. The case number, discharge date, record id
 * and the three Integer codes start as null. Each public field is mirrored by a getter/setter
 * pair.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.ImgUrl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 修改住院记录
 */
public class JbModifyHospitalizeRequest extends HttpPostRequest {

    /**
     * No default is given, so this stays null until set.
     */
    public String divisional_case_no;
    public String hospital_name = "";//      string      住院医院
    public String hos_dept = "";//          string      住院科室
    public String disease_name = "";//      string      疾病名称
    public String dose_desc = "";//         string      用药情况
    public String hos_date = "";//          string      入院日期
    /**
     * Unlike hos_date, the discharge date has no default and stays null when the caller does not
     * set it.
     */
    public String out_date;//          string      出院日期
    /**
     * These three codes are boxed Integers, so an unset code is null rather than 0. Their numeric
     * meanings are not defined in this class.
     */
    public Integer hospitalize_type;//     int         住院类型
    public Integer hospitalize_from;//     int         住院性质
    public Integer deal_state;//           int        审查结果
    /**
     * The lists start empty, not null. The setters keep the caller's list object itself rather
     * than a copy, so later edits to it are visible here.
     */
    public List<String> del_img_ids = new ArrayList<>();//      list(string)   删除的图片id
    public List<ImgUrl> img_list = new ArrayList<>();//            list(image_url) 图片
    /**
     * The record id has no default and stays null until setHospitalize_id or a direct assignment
     * gives it a value.
     */
    public String hospitalize_id;

    /**
     * The reply body is read for nothing, so callers get only what HttpPostResult itself carries.
     */
    public static class Result extends HttpPostResult {
        @Override
        public void parseBody(JSONObject body) {


        }
    }

    public void makeTest(){
    }

    public String getDivisional_case_no() {
        return divisional_case_no;
    }

    public void setDivisional_case_no(String divisional_case_no) {
        this.divisional_case_no = divisional_case_no;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getHos_dept() {
        return hos_dept;
    }

    public void setHos_dept(String hos_dept) {
        this.hos_dept = hos_dept;
    }

    public String getDisease_name() {
        return disease_name;
    }

    public void setDisease_name(String disease_name) {
        this.disease_name = disease_name;
    }

    public String getDose_desc() {
        return dose_desc;
    }

    public void setDose_desc(String dose_desc) {
        this.dose_desc = dose_desc;
    }

    public String getHos_date() {
        return hos_date;
    }

    public void setHos_date(String hos_date) {
        this.hos_date = hos_date;
    }

    public String getOut_date() {
        return out_date;
    }

    public void setOut_date(String out_date) {
        this.out_date = out_date;
    }

    public Integer getHospitalize_type() {
        return hospitalize_type;
    }

    public void setHospitalize_type(Integer hospitalize_type) {
        this.hospitalize_type = hospitalize_type;
    }

    public Integer getHospitalize_from() {
        return hospitalize_from;
    }

    public void setHospitalize_from(Integer hospitalize_from) {
        this.hospitalize_from = hospitalize_from;
    }

    public Integer getDeal_state() {
        return deal_state;
    }

    public void setDeal_state(Integer deal_state) {
        this.deal_state = deal_state;
    }


    public List<String> getDel_img_ids() {
        return del_img_ids;
    }

    public void setDel_img_ids(List<String> del_img_ids) {
        this.del_img_ids = del_img_ids;
    }

    public List<ImgUrl> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<ImgUrl> img_list) {
        this.img_list = img_list;
    }

    public String getHospitalize_id() {
        return hospitalize_id;
    }

    public void setHospitalize_id(String hospitalize_id) {
        this.hospitalize_id = hospitalize_id;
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
    public String getKey() {
        return "JbModifyHospitalize";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }
}
