/*
 * Static helpers for the real-name form. They build summary text, turn a birth timestamp into an
 * age, and check that an entered ID number agrees with the profile's sex and age. They also
 * convert an HHUserPro into RealNamePreData. RealNameView uses the text helpers; RealNameDialog
 * converts the bound user and runs userInfoMatch before it asks to submit.
 */
package com.galmenix.android.sdk.module.realname;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.drug.rx.IdCardUtils;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.realname.data.RealNamePreData;

import java.util.Calendar;

public class RealNameHelper {
    /**
     * 获取非空字符串
     */
    public static String getNotNullStr(Context context, String str) {
        // With no context no resource can be read, so the value comes back unchanged, even when it
        // is null.
        if (context == null) {
            return str;
        }
        // Only null is replaced by the placeholder string; an empty string passes through as is.
        if (str == null) {
            return context.getResources().getString(R.string.hh_real_name_empty);
        }
        return str;
    }

    /**
     * 拼接信息
     */
    public static void appendInfo(StringBuilder sb, String info) {
        // The separator goes in only when both sides have text. Appending "Li" and then "Male"
        // gives "Li | Male", and an empty first piece adds no leading bar.
        if (!TextUtils.isEmpty(sb) && !TextUtils.isEmpty(info)) {
            sb.append(" | ");
        }
        sb.append(info);
    }

    /**
     * 获取关系显示文本
     *
     * @param pid      pid有值时，判断为他人
     */
    public static String getRelation(Context context, String relation, String pid) {
        // An empty relation gets a default: the "self" text when pid is empty, the "other" text
        // when pid has a value.
        if (TextUtils.isEmpty(relation)) {
            relation = TextUtils.isEmpty(pid)
                    ? context.getResources().getString(R.string.hh_relation_default_self)
                    : context.getResources().getString(R.string.hh_relation_default_other);
        }
        return relation;
    }

    /**
     * 根据calendar计算多少岁
     */
    public static int getAgeByBirthday(long birthTimeMillis) {
        // Today's year, month and day are read first, because the same Calendar is then moved to
        // the birth time.
        Calendar cal = Calendar.getInstance();

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTimeInMillis(birthTimeMillis);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;
        if (age <= 0) {
            age = 0;
        }

        // The year difference drops by one when this year's birthday is still ahead. Born 15 June
        // 1990 and checked on 10 June 2024 gives 34, then 33; checked on 15 June it stays 34.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    /**
     * Any null argument gives false. A non-empty profile sex must equal the sex IdCardUtils
     * derives from the ID number. With no birthday (0 or less), the sex check alone decides.
     * Otherwise the two ages may differ by at most 3, so profile age 30 passes against card age 33
     * and fails against 34.
     */
    public static boolean userInfoMatch(RealNamePreData hhUserPro, RealName realName) {
        if (hhUserPro == null || realName == null) {
            return false;
        }
        if (!TextUtils.isEmpty(hhUserPro.sex)) {
            if (!TextUtils.equals(hhUserPro.sex, IdCardUtils.getSex(realName.idCard))) {
                return false;
            }
        }
        if (hhUserPro.birthday <= 0) {
            return true;
        }
        int realNameAge = IdCardUtils.getAge(realName.idCard);
        return Math.abs(realNameAge - RealNameHelper.getAgeByBirthday(hhUserPro.birthday)) <= 3;
    }

    /**
     * Copies the profile fields one by one into a new RealNamePreData through the chained setters;
     * a null user gives null.
     */
    public static RealNamePreData parseHHSdkUser(HHUserPro hhUserPro) {
        if (hhUserPro == null) return null;
        RealNamePreData realNamePreData = new RealNamePreData()
                .setUUid(hhUserPro.uuid)
                .setName(hhUserPro.name)
                .setSex(hhUserPro.sex)
                .setAccount(hhUserPro.isAccount)
                .setBirthday(hhUserPro.birthday)
                .setCleanVersion(hhUserPro.cleanVersion)
                .setPhoneNum(hhUserPro.phoneNum)
                .setAge(hhUserPro.age)
                .setPid(hhUserPro.pid)
                .setRelation(hhUserPro.relation);
        return realNamePreData;
    }

}
