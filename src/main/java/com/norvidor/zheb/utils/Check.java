package com.norvidor.zheb.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input format checks.
 */
public class Check {

    private static final Pattern NUMBER = Pattern.compile("[0-9]+");
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /** True when the text is one or more digits and nothing else. */
    public static boolean isNumber(String text) {
        return !TextUtils.isEmpty(text) && NUMBER.matcher(text).matches();
    }

    /** True for an address of the form name@domain.tld. */
    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text).matches();
    }
}
