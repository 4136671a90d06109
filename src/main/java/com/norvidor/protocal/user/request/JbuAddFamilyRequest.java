/*
 * Describes a signed JbuAddFamily POST request whose own fields carry a family member's profile,
 * health-record permissions and reminder values. Each value is reachable both as a public field
 * and through a getter and setter pair, and both paths read and write that same field.
 * createResult supplies a Result whose parseBody maps the entire response object onto a Family.
 * Every field except relation_type is a reference type left null until set, while relation_type is
 * a primitive int that starts at 0.
 */
package com.norvidor.protocal.user.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Family;

import java.util.Date;

import org.json.JSONObject;

/**
 * JbuAddFamily 工程参数
 */
public class JbuAddFamilyRequest extends HttpPostRequest {
    //出生日期
    public java.util.Date birth_day;
    //生日提醒
    public Integer birthday_remind;
    //用药提醒
    public Integer dose_remind;
    //头像
    public String head_thumb;
    //证件号码
    public String identity_no;
    //证件类型
    public Integer identity_type;
    //婚姻状况
    public String marital_state;
    //手机
    public String member_mobile_no;
    //姓名
    public String member_name;
    //昵称
    public String member_nick_name;
    //与主卡持有者是否可以修改我的健康记录
    public Integer op_my_health_record;
    //与主卡的关系
    public int relation_type;
    //与主卡持有者是否可以查看我的健康记录
    public Integer see_my_health_record;
    //定时发药提醒
    public Integer timed_send_drug;
    //学历
    public Integer user_degree;
    //身高
    public Float user_height;
    //性别
    public String user_sex;
    //职业属性
    public Integer work_property;

    /**
     * Returns a fresh Result on each call; parsing fills that instance only.
     */
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    /**
     * Returns the Date object the field holds, not a copy, so changing that object alters the
     * request's value. The field is declared as java.util.Date, which is the same type as the
     * imported Date.
     */
    public Date getBirth_day() {
        return birth_day;
    }

    public Integer getBirthday_remind() {
        return birthday_remind;
    }

    public Integer getDose_remind() {
        return dose_remind;
    }

    public String getHead_thumb() {
        return head_thumb;
    }

    public String getIdentity_no() {
        return identity_no;
    }

    public Integer getIdentity_type() {
        return identity_type;
    }

    /**
     * Fixed action key for this request; it sits among the accessors but is one of the
     * HttpPostRequest overrides.
     */
    @Override
    public String getKey() {
        return "JbuAddFamily";
    }

    public String getMarital_state() {
        return marital_state;
    }

    public String getMember_mobile_no() {
        return member_mobile_no;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_nick_name() {
        return member_nick_name;
    }

    public Integer getOp_my_health_record() {
        return op_my_health_record;
    }

    /**
     * relation_type is a primitive int, so an unset value reads 0 rather than null, and a 0 set on
     * purpose looks the same.
     */
    public int getRelation_type() {
        return relation_type;
    }

    /**
     * Endpoint for this request, shared with several other requests in this package.
     */
    @Override
    public String getRequestURL() {
        return "https://userapi.example/action/";
    }

    public Integer getSee_my_health_record() {
        return see_my_health_record;
    }

    public Integer getTimed_send_drug() {
        return timed_send_drug;
    }

    public Integer getUser_degree() {
        return user_degree;
    }

    /**
     * Height is the only floating-point value here; it is a boxed Float, so null means unset.
     */
    public Float getUser_height() {
        return user_height;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public Integer getWork_property() {
        return work_property;
    }

    public void setBirth_day(Date birth_day) {
        this.birth_day = birth_day;
    }

    public void setBirthday_remind(Integer birthday_remind) {
        this.birthday_remind = birthday_remind;
    }

    public void setDose_remind(Integer dose_remind) {
        this.dose_remind = dose_remind;
    }

    public void setHead_thumb(String head_thumb) {
        this.head_thumb = head_thumb;
    }

    public void setIdentity_no(String identity_no) {
        this.identity_no = identity_no;
    }

    public void setIdentity_type(Integer identity_type) {
        this.identity_type = identity_type;
    }

    public void setMarital_state(String marital_state) {
        this.marital_state = marital_state;
    }

    public void setMember_mobile_no(String member_mobile_no) {
        this.member_mobile_no = member_mobile_no;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public void setMember_nick_name(String member_nick_name) {
        this.member_nick_name = member_nick_name;
    }

    public void setOp_my_health_record(Integer op_my_health_record) {
        this.op_my_health_record = op_my_health_record;
    }

    /**
     * Takes a primitive int, so callers cannot pass null here as they can to every other setter in
     * this class.
     */
    public void setRelation_type(int relation_type) {
        this.relation_type = relation_type;
    }

    public void setSee_my_health_record(Integer see_my_health_record) {
        this.see_my_health_record = see_my_health_record;
    }

    public void setTimed_send_drug(Integer timed_send_drug) {
        this.timed_send_drug = timed_send_drug;
    }

    public void setUser_degree(Integer user_degree) {
        this.user_degree = user_degree;
    }

    public void setUser_height(Float user_height) {
        this.user_height = user_height;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public void setWork_property(Integer work_property) {
        this.work_property = work_property;
    }

    /**
     * Returns true, so this request is flagged for signing.
     */
    @Override
    public boolean isNeedSign(){
        return true;
    }

    /**
     * Has the same shape as the result of JbuAddAndBindFamily but is kept as a separate nested
     * class.
     */
    public static class Result extends HttpPostResult {
        //家庭成员
        public Family mFamily;

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // Maps the whole response object onto Family rather than a nested key. An
                // exception is printed and mFamily stays null.
                mFamily = GsonHelper.stringToBean(jsonObject.toString(), Family.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
