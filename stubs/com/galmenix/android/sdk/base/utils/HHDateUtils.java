package com.galmenix.android.sdk.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the SDK's date helper (vendor code not in the first commit): formatDay gives
 * "yyyy-MM-dd", formatTime "yyyy-MM-dd HH:mm", from a millisecond time or a Date.
 */
public class HHDateUtils {
    public static String formatDay(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    public static String formatDay(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
