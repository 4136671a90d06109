/*
 * Describes one family member with public fields and implements Serializable. The helper methods
 * derive display text by choosing or joining the nick name, real name, remark name and role name
 * in fixed orders, falling back to "匿名用户" when the names are empty, and turn the birthday into an
 * age.
 */
package com.norvidor.base_utils.data.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.TimeUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class FamilyExtra implements Serializable {
    private final static long serialVersionUID = 1L;

    public Date birth_day;
    public String member_name;
    public String remark_name;
    public String marital_state;
    public String member_nick_name;
    public String member_user_id;
    public String mobile_no;
    public int have_member_name;
    public String opp_family_role_name;
    public String head_thumb;
    public String user_id;
    public String user_sex;
    public Integer user_degree;
    public Integer work_property;
    public BigDecimal user_height;
    public BigDecimal user_weight;
    // 是否有权限查看用户的健康信息  0-否 1-是
    public Integer see_family_health_record;
    // 是否有权限查看用户的健康信息  0-否 1-是
    public Integer op_family_health_record;
    // 0-未绑定，1-已绑定，-1-不可绑定
    public Integer is_bind;
    public Integer create_health_record;
    public Integer dose_remind;
    /**
     * Bound to the JSON key strId instead of the field name.
     */
    @SerializedName("strId")
    public String family_id;
    // 0-不可查看  1-可查看
    public Byte see_opp_family_msg;
    // 用于标识新添加的成员
    public boolean is_self = false;
    public boolean opFamilyHealth = false;
    // 新的添加成员逻辑下，为true
    public boolean is_old_member = true;

    /**
     * Returns -1 when the birthday formats as 1900-01-01, which the code treats as no birthday, or
     * when formatting or the age calculation throws; otherwise the age from GlobalManager.
     */
    public static int getUserAge(Date birthday) {
        int age = -1;
        try {
            String birthDay = TimeUtil.getDateYmd(birthday);
            if (!birthDay.equals("1900-01-01")) {
                age = GlobalManager.getUserAge(birthday);
            }
        } catch (Exception e) {
        }

        return age;
    }

    /**
     * Falls back from nick name to real name to "匿名用户", each skipped when null or empty.
     */
    public String getNickname() {
        if (!TextUtils.isEmpty(member_nick_name)) {
            return member_nick_name;
        } else if (!TextUtils.isEmpty(member_name)) {
            return member_name;
        } else {
            return "匿名用户";
        }
    }

    /**
     * Adds the nick name in brackets only when it is non-empty; role "Mother" with nick "Amy"
     * gives "Mother(Amy)", and with no nick just "Mother".
     */
    public String getRelationNickname() {
        StringBuilder builder = new StringBuilder();
        builder.append(opp_family_role_name);
        if (!TextUtils.isEmpty(member_nick_name)) {
            builder.append("(");
            builder.append(member_nick_name);
            builder.append(")");
        }
        return builder.toString();
    }

    public String getRelationRealname() {
        StringBuilder builder = new StringBuilder();
        builder.append(opp_family_role_name);
        if (!TextUtils.isEmpty(member_name)) {
            builder.append("(");
            builder.append(member_name);
            builder.append(")");
        }
        return builder.toString();
    }

    public String getShowName() {
        if (!TextUtils.isEmpty(member_name)) {
            return member_name;
        } else {
            return "匿名用户";
        }
    }

    /**
     * Only the value 1 counts; 0 or any other number means no remark name.
     */
    public boolean haveRemarkName() {
        return have_member_name == 1;
    }

    /**
     * A null sex counts as male, as does any value other than "女士".
     */
    public boolean isMale() {
        return user_sex != null ? !user_sex.equals("女士") : true;
    }

    /**
     * Uses remark_name whenever haveRemarkName is true, even if that name is empty, else
     * member_name.
     */
    public String showRemarkName() {
        if (haveRemarkName()) {
            return remark_name;
        }
        return member_name;
    }
}
