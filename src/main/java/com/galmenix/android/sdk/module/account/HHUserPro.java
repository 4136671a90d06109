/*
 * Represents the signed-in user's profile, VIP product and real-name data, extending the base user
 * with masking helpers for display. The name and ID getters for both the user and the guardian
 * pass raw values through shared private maskers. They return an empty string when the value or
 * the guardian block is absent. Small flag methods turn numeric codes and missing fields into
 * booleans.
 */
package com.galmenix.android.sdk.module.account;

import android.text.TextUtils;

import com.galmenix.android.sdk.base.user.HHUser;

import java.io.Serializable;

public final class HHUserPro extends HHUser implements Serializable {
    public String photourl;
    public String name;
    public VipProduct product;
    public int cardType;
    public String age;
    public long birthday = 0;
    public String sex;
    public int cleanVersion;//1：暗泰
    public String userToken;
    public String pid;
    public HHUserExtra userExtra;
    public String relation;
    //用户是否已实名认证
    public boolean auth;

    //实名信息
    public String realName;
    public String cardInfo;

    public boolean isAccount = false;

    public String getVerifyName() {
        return getSafeName(realName);
    }

    /**
     * Replaces every character but the last with an asterisk, so "Anna" becomes "***a" and a
     * one-character name comes back unchanged.
     */
    private String getSafeName(String name) {
        if (!TextUtils.isEmpty(name)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < name.length() - 1; i++) {
                sb.append("*");
            }
            sb.append(name.substring(name.length() - 1));
            return sb.toString();
        }
        return "";
    }

    public String getGuardianName() {
        if (null != userExtra) {
            return getSafeName(userExtra.guardianName);
        }
        return "";
    }

    public String getVerifyIdCard() {
        return getSafeIdCard(cardInfo);
    }


    public String getGuardianCardInfo() {
        if (null != userExtra) {
            return getSafeIdCard(userExtra.guardianCardInfo);
        }
        return "";
    }

    /**
     * @param idCard 原始身份证号
     * @return 安全的身份证号码, 中间字段用*号代替
     */
    private String getSafeIdCard(String idCard) {
        // Values shorter than 15 characters yield an empty string. Otherwise, length minus four
        // asterisks sit between the first two and last two characters, so the length is kept: an
        // 18-character number shows 2 characters, 14 asterisks, then 2 characters.
        if (!TextUtils.isEmpty(idCard) && idCard.length() >= 15) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < idCard.length() - 4; i++) {
                sb.append("*");
            }
            return idCard.substring(0, 2) + sb.toString() + idCard.substring(idCard.length() - 2);
        }
        return "";
    }


    /**
     * 是否已经实名认证
     */
    public boolean isRealName() {
        return auth;
    }

    public boolean needAddInfo() {
        // A birthday of 0 counts as unset, as does an empty sex.
        return birthday == 0 || TextUtils.isEmpty(sex);
    }

    public boolean isChinaCardId() {
        return cardType == 1;
    }

    public boolean isAnTai() {
        return cleanVersion == 1;
    }

}
