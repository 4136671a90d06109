/*
 * Describes one VIP right and decides from its service type, icon, status and optional JSON rule
 * whether it appears in the more-functions list.
 */
package com.galmenix.android.sdk.module.account;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.galmenix.android.sdk.module.home.right.FuncItemInfo;

import java.io.Serializable;

public final class VipRight implements Serializable {
    public String productRightStatus;
    public String icon2;
    public String forwardUrl;
    public String serviceType;
    public String title;
    public String rule;

    /**
     * Empty service types and the common, expert and drug types are always hidden.
     */
    private boolean notShow() {
        if (TextUtils.isEmpty(serviceType)) {
            return true;
        }
        if (TextUtils.equals(serviceType, "common")
                || TextUtils.equals(serviceType, "expert")
                || TextUtils.equals(serviceType, "drug")
        ) {
            return true;
        }
        return false;
    }

    /**
     * 解析rule参数，判断是否可以在更多功能中显示
     */
    public boolean canShowInMoreFunction() {
        boolean isShowUser = true;
        // An empty rule, or one that parses to null, leaves the right visible to the user;
        // malformed JSON makes Gson throw, and this method does not catch it.
        if (!TextUtils.isEmpty(rule)) {
            FuncItemInfo.RuleJson ruleJson = new Gson().fromJson(rule, FuncItemInfo.RuleJson.class);
            if (null != ruleJson) isShowUser = ruleJson.isShowUser;
        }
        // All four checks must pass, so a right with status "normal" and an icon but serviceType
        // "drug" still returns false.
        return !notShow() && !TextUtils.isEmpty(icon2)
                && TextUtils.equals(productRightStatus, "normal")
                && isShowUser;
    }
}
