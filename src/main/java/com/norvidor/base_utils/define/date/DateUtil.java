/*
 * Formats, parses and compares dates and millisecond timestamps, mostly with the pattern
 * yyyy-MM-dd HH:mm:ss in the default time zone. Every method that formats or parses uses the one
 * shared mFormatter. So each applies its own pattern right before use and holds the DateUtil class
 * lock while it does. The static synchronized methods and the synchronized block in dateFormat use
 * that same lock. The comparison helpers work on fresh Calendar instances instead.
 */
package com.norvidor.base_utils.define.date;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
@SuppressLint("SimpleDateFormat")
public class DateUtil {
    /**
     * Public and mutable: its pattern is whatever the last call applied, so code reading it
     * directly cannot count on any pattern.
     */
    public static final SimpleDateFormat mFormatter = (SimpleDateFormat) DateFormat.getDateTimeInstance();
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 pairs with SUNDAY.
     */
    private static String[] weeks = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * @param type 日期格式，为空时使用 yyyy-MM-dd
     * @return 按格式输出的当前日期
     */
    public static synchronized String getCurrentDate(String type) {
        if (type == null || type.length() == 0) {
            type = "yyyy-MM-dd";
        }
        mFormatter.applyPattern(type);
        return mFormatter.format(new Date());
    }

    /**
     * "2015-07-15 00:00:00"====>long
     */
    public static synchronized Long getDateConStamp(String dateCon) throws Exception {
        // Empty input gives null; text not matching the pattern makes parse throw ParseException
        // to the caller.
        if (dateCon == null || "".equals(dateCon)) {
            return null;
        }
        mFormatter.applyPattern("yyyy-MM-dd HH:mm:ss");
        return mFormatter.parse(dateCon).getTime();
    }

    /**
     * 获取最大的天数
     *
     * @param year  年
     * @param month 月份 1-12
     * @return 该月天数，月份无效时为 0
     */
    public static int getMaxDate(int year, int month) {
        // Month is 1-based here, unlike Calendar.MONTH: (2000, 2) gives 29 since 2000 is divisible
        // by 400, (1900, 2) gives 28, and month 0 or 13 gives 0.
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8
                || month == 10 || month == 12) {
            return 31;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            return 30;
        } else if (month == 2) {
            return isLeapYear(year) ? 29 : 28;
        } else {
            return 0;
        }
    }

    /**
     * long====>"2015-07-15 00:00:00"
     */
    public static synchronized String getStampConDate(String longStamp) {
        // Long.parseLong throws NumberFormatException on null, empty or non-numeric text.
        java.util.Date stampDate = new java.util.Date(Long.parseLong(longStamp));
        mFormatter.applyPattern("yyyy-MM-dd HH:mm:ss");
        return mFormatter.format(stampDate);
    }

    public static synchronized String getStringByDate(java.util.Date longStamp) {
        mFormatter.applyPattern("yyyy-MM-dd HH:mm:ss");
        return mFormatter.format(longStamp);
    }

    /**
     * 判断是否是闰年()
     *
     * @param year 年
     * @return true 是闰年
     * false 不是闰年
     */
    public static boolean isLeapYear(int year) {
        // && binds tighter than ||, so this reads as divisible by 4 but not by 100, or divisible
        // by 400; 2024 and 2000 are leap years and 1900 is not.
        return (year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0);
    }

    public static boolean isSameDate(long startTime, long endTime) {
        Calendar calDateA = Calendar.getInstance();
        calDateA.setTimeInMillis(startTime);

        Calendar calDateB = Calendar.getInstance();
        calDateB.setTimeInMillis(endTime);

        // Fields are read in the default time zone, so two stamps minutes apart on either side of
        // local midnight count as different dates.
        return calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR)
                && calDateA.get(Calendar.MONTH) == calDateB.get(Calendar.MONTH)
                && calDateA.get(Calendar.DAY_OF_MONTH) == calDateB.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isSameYear(long startTime, long endTime) {
        Calendar calDateA = Calendar.getInstance();
        calDateA.setTimeInMillis(startTime);

        Calendar calDateB = Calendar.getInstance();
        calDateB.setTimeInMillis(endTime);

        return calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR);
    }

    /**
     * 是不是今年
     */
    public static boolean isThisYear(long chatTime) {
        Calendar calendar = Calendar.getInstance();
        // The current year is read before setTimeInMillis reuses the calendar; swapping these
        // lines would compare chatTime's year with itself.
        int thisYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(chatTime);
        int compareYear = calendar.get(Calendar.YEAR);
        return thisYear == compareYear;
    }

    /**
     * 判断是否是今天
     */
    public static boolean isToday(final java.util.Date targetDate) {
        final Calendar currentCalendar = Calendar.getInstance();

        final Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.YEAR, currentCalendar.get(Calendar.YEAR));
        startCalendar.set(Calendar.MONTH, currentCalendar.get(Calendar.MONTH));
        startCalendar.set(Calendar.DATE, currentCalendar.get(Calendar.DATE));
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);

        final Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.YEAR, currentCalendar.get(Calendar.YEAR));
        endCalendar.set(Calendar.MONTH, currentCalendar.get(Calendar.MONTH));
        // The lenient Calendar rolls DATE + 1 over, so on a month's last day the end bound becomes
        // the 1st of the next month at 00:00:00.
        endCalendar.set(Calendar.DATE, currentCalendar.get(Calendar.DATE) + 1);
        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);

        currentCalendar.setTime(targetDate);
        // Both tests are strict, so the target must lie after the start bound and before next
        // midnight.
        return currentCalendar.after(startCalendar) && currentCalendar.before(endCalendar);
    }

    /**
     * 格式化为 yyyy-MM-dd HH:mm:ss，失败时返回空串
     */
    public static synchronized String objForStrDate(Object date) {
        // Any non-null object goes through toString, parse and format, so single-digit fields come
        // back zero-padded; text in another layout gives an empty string.
        if (date == null) {
            return "";
        }
        mFormatter.applyPattern("yyyy-MM-dd HH:mm:ss");
        try {
            return mFormatter.format(mFormatter.parse(date.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static synchronized java.util.Date stringForDate(String date) {
        if (date == null) {
            return null;
        }
        // Null or unparsable text gives null; the time of the result is midnight in the default
        // time zone.
        mFormatter.applyPattern("yyyy-MM-dd");
        try {
            return mFormatter.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static synchronized Date stringToDate(String strDate) {
        Date strtodate = new Date();

        try {
            ParsePosition pos = new ParsePosition(0);
            // Unlike parse(String), parse with a ParsePosition returns null instead of throwing on
            // unmatched text, so the initial current date is returned only if parse throws.
            mFormatter.applyPattern("yyyy-M-d");
            strtodate = mFormatter.parse(strDate, pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strtodate;
    }

    public static String stringToDayofMonth(String date) {
        Calendar cal = Calendar.getInstance();
        // date must parse as yyyy-MM-dd, since a null Date cannot be set on the calendar.
        cal.setTime(stringForDate(date));
        return String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
    }

    public static String stringToDayofWeek(String date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(stringForDate(date));
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), giving indexes 0 to 6 into weeks.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weeks[w];
    }

    public static synchronized String stringtostring(String sd) {
        mFormatter.applyPattern("yyyy-MM-dd");
        try {
            // Parses yyyy-MM-dd, then reformats as MM.dd, so month 7 day 5 becomes 07.05; on
            // failure the input is returned unchanged.
            Date date = mFormatter.parse(sd);
            mFormatter.applyPattern("MM.dd");
            return mFormatter.format(date);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }

        return sd;
    }

    public String dateFormat(String dateCon) {
        if (dateCon == null || "".equals(dateCon)) {
            return "";
        }
        // An instance method, so it locks DateUtil.class explicitly to share the lock held by the
        // static synchronized methods.
        synchronized (DateUtil.class) {
            mFormatter.applyPattern("yyyy-MM-dd HH:mm:ss");
            try {
                return mFormatter.format(mFormatter.parse(dateCon));
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
        }
    }
}
