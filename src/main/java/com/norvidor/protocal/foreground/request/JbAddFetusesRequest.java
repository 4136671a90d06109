/*
 * Describes a signed POST that adds a newborn's record to a pregnancy: nickname, birthday,
 * delivery mode, sex, birth height and weight as strings, and a remark. Unlike the other requests
 * here, all its fields are private, and all are object types left null until set. Its Result does
 * not read the reply body.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbAddFetusesRequest extends HttpPostRequest {
    /**
     * 胎儿id
     */
    private Integer pregnancy_id;

    /**
     * 胎儿昵称
     */
    private String nick_name;


    /**
     * 生日
     */
    private String birth_day;

    /**
     * 分娩形式
     */

    private Integer birth_mode;

    /**
     * 胎儿性别
     */
    private Integer sex;

    /**
     * 宝宝出生身高
     */
    private String height;

    /**
     * 宝宝出生体重
     */
    private String weight;

    /**
     * 备注
     */
    private String remark;

    /**
     * Each getter returns the stored reference as it is, which is null for any field never set.
     */
    public String getBirth_day() {
        return birth_day;
    }

    public Integer getBirth_mode() {
        return birth_mode;
    }

    public String getHeight() {
        return height;
    }

    public String getNick_name() {
        return nick_name;
    }

    public Integer getPregnancy_id() {
        return pregnancy_id;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSex() {
        return sex;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * The setters accept null and do no parsing or checks, so height and weight keep whatever text
     * the caller passes.
     */
    public void setBirth_day(String birth_day) {
        this.birth_day = birth_day;
    }

    public void setBirth_mode(Integer birth_mode) {
        this.birth_mode = birth_mode;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPregnancy_id(Integer pregnancy_id) {
        this.pregnancy_id = pregnancy_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public boolean isNeedSign() {
        // Always true, as for every request in this package.
        return true;
    }

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbAddFetuses";
    }

    /**
     * parseBody is empty, so a Result carries no data from the reply body.
     */
    public static class Result extends HttpPostResult {
        @Override
        public void parseBody(JSONObject jsonObject) {

        }
    }
}
