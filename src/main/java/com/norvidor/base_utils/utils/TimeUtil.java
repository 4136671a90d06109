/*
 * Formats and parses dates with a new SimpleDateFormat on each call, using the Chinese locale and
 * the default time zone. Most String inputs go through parse(String). It reads a string of 10 or
 * more digits as epoch milliseconds, and otherwise tries PARSE_PATTERNS in order, non-lenient,
 * accepting only a pattern that consumes the whole string. Most string-to-string overloads call
 * reformat, so parse failure yields null. Day-level comparisons and relative display text first
 * reduce dates to local midnight with startOfDay.
 */
package com.norvidor.base_utils.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期、时间的格式化与解析。
 * 接收字符串的方法按常见格式依次尝试解析（见 {@link #PARSE_PATTERNS}），日期为 null 或解析失败时格式化结果为 null。
 */
public class TimeUtil {

    public static final String YMD = "yyyy-MM-dd";
    public static final String YMD_HM = "yyyy-MM-dd HH:mm";
    public static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    /** 解析字符串时依次尝试的格式，长的在前 */
    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss", YMD_HMS, YMD_HM, YMD, "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd",
            "yyyy.MM.dd", "yyyyMMdd", "yyyy年M月d日 HH:mm", "yyyy年M月d日", "yyyy年M月", "yyyy-MM",
            "HH:mm:ss", "HH:mm"
    };

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms. calcDayOffset divides by it, and formatDisplayTime uses
     * it for the "yesterday" window.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    // ---------------------------------------------------------------- 基础
    /** date 为 null 时返回 null */
    public static String format(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        // A formatter is created per call because SimpleDateFormat holds mutable state and is not
        // thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static Date parse(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        // Strict parsing rejects out-of-range fields, such as month 13 or February 30, instead of
        // rolling them over.
        sdf.setLenient(false);
        try {
            // Without a ParsePosition check, trailing text is ignored. For example, pattern
            // yyyy-MM-dd accepts a date followed by a time and drops the time.
            return sdf.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 按 {@link #PARSE_PATTERNS} 解析，整串都被某个格式用完才算成功；纯数字（10 位以上）按毫秒时间戳。
     */
    public static Date parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String s = text.trim();
        // Ten or more digits count as epoch milliseconds, so a 10-digit seconds value lands less
        // than four months after the epoch. More than 19 digits overflow long, and Long.parseLong
        // then throws NumberFormatException.
        if (s.matches("\\d{10,}")) {
            return new Date(Long.parseLong(s));
        }
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            sdf.setLenient(false);
            java.text.ParsePosition pos = new java.text.ParsePosition(0);
            Date d = sdf.parse(s, pos);
            // The index equals the length only when the pattern used up the whole string. A date
            // with hours and minutes fails YMD_HMS and then fully matches YMD_HM. A time-only
            // string such as 08:30 parses to that time on the epoch day.
            if (d != null && pos.getIndex() == s.length()) {
                return d;
            }
        }
        // Returns null when no pattern matches the full string.
        return null;
    }

    private static String reformat(String text, String pattern) {
        // Null passes straight through: unparsable text gives a null Date, and format then returns
        // null.
        return format(parse(text), pattern);
    }

    // ---------------------------------------------------------------- yyyy-MM-dd
    public static String getDateYmd(Date date) {
        return format(date, YMD);
    }

    public static String getDateYmd(long time) {
        return format(new Date(time), YMD);
    }

    public static String getDateYmd(String time) {
        return reformat(time, YMD);
    }

    /** yyyy年MM月dd日 */
    public static String getDateYMD(Date date) {
        return format(date, "yyyy年MM月dd日");
    }

    public static String getDateYMD(String time) {
        return reformat(time, "yyyy年MM月dd日");
    }

    // ---------------------------------------------------------------- yyyy-MM-dd HH:mm(:ss)
    public static String getDateYmdHms(Date date) {
        return format(date, YMD_HMS);
    }

    public static String getDateYmdHms(long time) {
        return format(new Date(time), YMD_HMS);
    }

    public static String getDateYmdHms(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String getDateYmdHm(Date date) {
        return format(date, YMD_HM);
    }

    public static String getDateYmdHm(long time) {
        return format(new Date(time), YMD_HM);
    }

    /** 字符串解析为日期，如 "2024-3-5 8:30"、"2024年3月" */
    public static Date getDateYmdHm(String text) {
        return parse(text);
    }

    // ---------------------------------------------------------------- 部分字段
    public static String getDateYear(Date date) {
        return format(date, "yyyy");
    }

    /** yyyy年M月 */
    public static String getDateYm(Date date) {
        return format(date, "yyyy年M月");
    }

    public static String getYear(long time) {
        return format(new Date(time), "yyyy");
    }

    public static String getMonth(long time) {
        return format(new Date(time), "MM");
    }

    public static String getMonth(Date date) {
        return format(date, "M");
    }

    public static String getDate(long time) {
        return format(new Date(time), "dd");
    }

    /** 将 time 按 fromPattern 解析后按 toPattern 输出，解析失败返回原串 */
    public static String getDate(String time, String fromPattern, String toPattern) {
        Date d = parse(time, fromPattern);
        // On failure the input is returned unchanged, including null or empty input, unlike the
        // reformat methods, which return null.
        return d == null ? time : format(d, toPattern);
    }

    public static String getDate(Date date, String fromPattern, String toPattern) {
        return format(date, toPattern);
    }

    /** MM月dd日 */
    public static String getDateMD(Date date) {
        return format(date, "MM月dd日");
    }

    public static String getDateMD(String time) {
        return reformat(time, "MM月dd日");
    }

    /** MM/dd */
    public static String getDateMDate(Date date) {
        return format(date, "MM/dd");
    }

    public static String getDateMDate(String time) {
        return reformat(time, "MM/dd");
    }

    /** MM-dd */
    public static String getDateMDdash(String time) {
        return reformat(time, "MM-dd");
    }

    /** MM-dd HH:mm */
    public static String getDateMDHM(String time) {
        return reformat(time, "MM-dd HH:mm");
    }

    /** M月d日 HH:mm */
    public static String getDateMDHMZ(String time) {
        return reformat(time, "M月d日 HH:mm");
    }

    public static String getDateHm(Date date) {
        return format(date, "HH:mm");
    }

    public static String getDateHm(String time) {
        return reformat(time, "HH:mm");
    }

    public static String getDateHmss(Date date) {
        return format(date, "HH:mm:ss");
    }

    public static String getDateHmss(String time) {
        return reformat(time, "HH:mm:ss");
    }

    /** HH:mm */
    public static String getTimeHS(String time) {
        return reformat(time, "HH:mm");
    }

    public static String getTimeHS(Date date) {
        return format(date, "HH:mm");
    }

    /** 由 yyyy-MM-dd HH:mm:ss 取 HH:mm:ss */
    public static String getTimeHMSByY(String time) {
        return reformat(time, "HH:mm:ss");
    }

    public static String getTimeHMSByY(Date date) {
        return format(date, "HH:mm:ss");
    }

    /** 由 yyyy-MM-dd HH:mm:ss 取 HH:mm */
    public static String getTimeHSByY(String time) {
        return reformat(time, "HH:mm");
    }

    /** 小时（0-23），无法解析时为 0 */
    public static int getHour(String time) {
        // 0 is returned both for unparsable text and for times in the midnight hour.
        Date d = parse(time);
        if (d == null) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // HOUR_OF_DAY is the 24-hour field, so 20:15 gives 20.
        return c.get(Calendar.HOUR_OF_DAY);
    }

    public static int getHour(Date date) {
        if (date == null) {
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.HOUR_OF_DAY);
    }

    /** 字符串按 UTC 解析 */
    public static Date stringToDateUTC(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        // The same full-string pattern loop as parse(String), but each formatter is set to UTC and
        // there is no epoch-millisecond shortcut. For example, 08:00 read here is 16:00 in a UTC+8
        // zone.
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            sdf.setLenient(false);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            java.text.ParsePosition pos = new java.text.ParsePosition(0);
            Date d = sdf.parse(time.trim(), pos);
            if (d != null && pos.getIndex() == time.trim().length()) {
                return d;
            }
        }
        return null;
    }

    public static Date stringToDateUTC(Date date) {
        return date;
    }

    // ---------------------------------------------------------------- 解析
    /** yyyy-MM-dd（及其它常见格式）解析为日期，失败返回 null */
    public static Date stringToDate(String time) {
        return parse(time);
    }

    public static Date stringToDate(String time, String pattern) {
        return parse(time, pattern);
    }

    public static Date stringToDate(Date date) {
        return date;
    }

    /** 是否为可解析的日期串 */
    public static boolean isValidDate(String time) {
        return parse(time) != null;
    }

    public static boolean isValidDate(Date date) {
        return date != null;
    }

    // ---------------------------------------------------------------- 比较
    /** date 晚于当前时间返回 true */
    public static boolean compareDate(Date date) {
        // Compares against the current instant, not the current day, so a time earlier today
        // returns false.
        return date != null && date.after(new Date());
    }

    public static boolean compareDate(String date) {
        return compareDate(parse(date));
    }

    /** first 晚于 second 返回 true */
    public static boolean compareDate(Date first, Date second) {
        return first != null && second != null && first.after(second);
    }

    /**
     * 比较两个日期（按天）：start 早于 end 返回 2，相同返回 0，start 晚于 end 返回 1，无法解析返回 -1。
     */
    public static int calculation(String start, String end) {
        Date s = parse(start);
        Date e = parse(end);
        if (s == null || e == null) {
            return -1;
        }
        // Both dates are cut to local midnight, so any two times on the same day give 0. For
        // example, a start at 23:00 one day and an end at 01:00 the next day gives 2.
        long ds = startOfDay(s).getTime();
        long de = startOfDay(e).getTime();
        if (ds < de) {
            return 2;
        } else if (ds == de) {
            return 0;
        }
        return 1;
    }

    /** end 比 start 晚的天数（可为负）；无法解析返回 0 */
    public static int calcDayOffset(String start, String end) {
        Date s = parse(start);
        Date e = parse(end);
        if (s == null || e == null) {
            return 0;
        }
        return calcDayOffset(s, e);
    }

    public static int calcDayOffset(Date start, Date end) {
        Calendar cs = Calendar.getInstance();
        cs.setTime(startOfDay(start));
        Calendar ce = Calendar.getInstance();
        ce.setTime(startOfDay(end));
        // 以 UTC 偏移修正夏令时
        long ms = ce.getTimeInMillis() + ce.get(Calendar.DST_OFFSET)
                - cs.getTimeInMillis() - cs.get(Calendar.DST_OFFSET);
        // Adding each day's DST offset turns both midnights into standard-time values, so a
        // 23-hour span across a spring change still counts as 24 hours and gives 1. Math.round
        // absorbs any remaining difference. Example: midnight on day 5 to midnight on day 8 is 3 *
        // DAY, giving 3.
        return (int) Math.round(ms / (double) DAY);
    }

    /**
     * Local midnight of the date in the default time zone. Every day-level comparison in this
     * class goes through it.
     */
    private static Date startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static boolean inSameDay(Date first, Date second) {
        if (first == null || second == null) {
            return false;
        }
        return startOfDay(first).getTime() == startOfDay(second).getTime();
    }

    public static boolean inSameDay(String first, String second) {
        return inSameDay(parse(first), parse(second));
    }

    public static boolean isToday(String day) {
        return inSameDay(parse(day), new Date());
    }

    public static boolean isToday(Date day) {
        return inSameDay(day, new Date());
    }

    /** 是否为今天之后的日期 */
    public static boolean isFeatureDay(String day) {
        Date d = parse(day);
        // After today's midnight means tomorrow or any later day; a later time today returns
        // false.
        return d != null && startOfDay(d).after(startOfDay(new Date()));
    }

    /** 当前时间是否已到达 date（为 null 时视为已到达） */
    public static boolean isOverThisDay(Date date) {
        if (date == null) {
            return true;
        }
        // True once the current time equals or passes date.
        return !new Date().before(date);
    }

    /** 今天是否为 11 月 11 日 */
    public static boolean isDouble11() {
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, so the NOVEMBER constant is used rather than the literal
        // 11.
        return c.get(Calendar.MONTH) == Calendar.NOVEMBER && c.get(Calendar.DAY_OF_MONTH) == 11;
    }

    // ---------------------------------------------------------------- 年龄
    /** 周岁；生日为空时为 0 */
    public static int getAgeByBirth(Date birthday) {
        if (birthday == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birthday in the future gives a negative difference, which is clamped to 0.
        return Math.max(age, 0);
    }

    public static int getAgeByBirth(String birthday) {
        return getAgeByBirth(parse(birthday));
    }

    /** 满 18 周岁 */
    public static boolean isAdultByBirthday(String birthday) {
        // Unparsable text gives a null Date, which gives age 0 and therefore false.
        return getAgeByBirth(birthday) >= 18;
    }

    public static boolean isAdultByBirthday(Date birthday) {
        return getAgeByBirth(birthday) >= 18;
    }

    // ---------------------------------------------------------------- 时长
    /** 秒数显示为 mm:ss，满一小时为 HH:mm:ss */
    public static String getStringTime(int seconds) {
        // Example: 3725 seconds gives h 1, m 2 and s 5, so "01:02:05"; 125 seconds gives "02:05".
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /** 秒数显示为 HH:mm:ss */
    public static String secondToHMS(int seconds) {
        // Hours are not capped at 24, so 90000 seconds gives 25:00:00.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** 配速（秒）显示为 m'ss'' */
    public static String secondToMS(int seconds) {
        // Example: 330 seconds gives 5'30''. Minutes are not zero-padded.
        return String.format(Locale.CHINA, "%d'%02d''", seconds / 60, seconds % 60);
    }

    /** 毫秒时长显示为 "x小时y分钟"、"y分钟" 或 "z秒" */
    public static String changeToTimeStrChina(long millis) {
        // Integer division drops the sub-second part.
        long seconds = millis / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (h > 0) {
            sb.append(h).append("小时");
        }
        if (m > 0) {
            sb.append(m).append("分钟");
        }
        // Seconds show only when there are no hours and no minutes. So 3661000 ms gives 1小时1分钟,
        // 45000 gives 45秒, and anything under one second gives 0秒.
        if (h == 0 && m == 0) {
            sb.append(s).append("秒");
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- 相对时间
    /**
     * 今天显示 HH:mm，昨天显示 "昨天 HH:mm"，今年显示 MM-dd，更早显示 yyyy-MM-dd；无法解析时返回原串。
     */
    public static String formatDisplayTime(String time) {
        Date d = parse(time);
        if (d == null) {
            // Unparsable text is returned as is, and null becomes an empty string.
            return time == null ? "" : time;
        }
        Date today = startOfDay(new Date());
        Date day = startOfDay(d);
        long diff = today.getTime() - day.getTime();
        if (diff == 0) {
            return format(d, "HH:mm");
        } else if (diff > 0 && diff <= DAY + 60 * 60 * 1000) {
            return "昨天 " + format(d, "HH:mm");
        } else if (format(d, "yyyy").equals(format(new Date(), "yyyy"))) {
            return format(d, "MM-dd");
        }
        return format(d, YMD);
    }

    /** 一分钟内"刚刚"，一小时内"x分钟前"，今天内"x小时前"，否则同 {@link #formatDisplayTime(String)} */
    public static String getTimestampString(Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        // Each branch requires diff >= 0, so a future date falls through to formatDisplayTime. For
        // example, 150000 ms ago gives 2分钟前.
        if (diff >= 0 && diff < 60 * 1000) {
            return "刚刚";
        } else if (diff >= 0 && diff < 60 * 60 * 1000) {
            return diff / (60 * 1000) + "分钟前";
        } else if (diff >= 0 && inSameDay(date, new Date())) {
            // Hours come from integer division, so 3 h 59 min ago shows 3小时前. Times on earlier
            // days get the absolute format instead.
            return diff / (60 * 60 * 1000) + "小时前";
        }
        // Round-trips through yyyy-MM-dd HH:mm:ss text so the string overload's rules apply.
        // Milliseconds are dropped on the way.
        return formatDisplayTime(getDateYmdHms(date));
    }

    public static String getTimestampString(String time) {
        return getTimestampString(parse(time));
    }
}
