/*
 * Names the eleme source value. isEle is a null-tolerant exact string match.
 */
package com.galmenix.android.sdk.module.drug;

import android.text.TextUtils;

public class Source {
    public final static String ELE = "eleme";

    public static boolean isEle(String data){
        return TextUtils.equals(data, ELE);
    }
}
