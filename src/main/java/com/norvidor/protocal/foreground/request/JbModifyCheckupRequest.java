/*
 * Carries the fields for an edit of a checkup record: record id, organisation name, checkup type
 * and date, ids of images to delete and new images to add. Every field is public and also has a
 * getter/setter pair. The overrides fix the action key and URL and return true from isNeedSign.
 * createResult hands back a Result that reads nothing from the reply.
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
 * 修改体检记录
 */
public class JbModifyCheckupRequest extends HttpPostRequest {

    /**
     * Starts as null, unlike the three strings below, which start as empty strings.
     */
    public String checkup_id;//        string      待修改的流水号
    public String org_name = "";//       string      机构名称
    public String checkup_type = "";//      string      体检类型
    public String checkup_date = "";//      string      体检日期
    /**
     * Both lists start empty rather than null. The setters store the caller's own list, so later
     * changes to that list show up in this request.
     */
    public List<String> del_img_ids = new ArrayList<>();//      list(string)   删除的图片id
    public List<ImgUrl> img_list = new ArrayList<>();//      list(image_url) 体检图片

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


    public String getCheckup_id() {
        return checkup_id;
    }

    public void setCheckup_id(String checkup_id) {
        this.checkup_id = checkup_id;
    }

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    @Override
    public String getKey() {
        return "JbModifyCheckup";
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
     * parseBody keeps nothing from the reply body.
     */
    public static class Result extends HttpPostResult {

        @Override
        public void parseBody(JSONObject body) {
        }
    }
}
