/*
 * Reports true only for a non-null user whose product allows ordering an expert but whose phone
 * number is empty.
 */
package com.galmenix.android.sdk.module.call.data;

import android.text.TextUtils;

import com.galmenix.android.sdk.module.account.HHUserPro;

public class CallExpertCheck {
    public static boolean isExpertPhoneNull(HHUserPro user) {
        if (user == null) return false;
        if (user.product == null || !user.product.canOrderExpert)
            return false;
        return TextUtils.isEmpty(user.phoneNum);
    }
}
