/*
 * Pulls the birth date, age and sex out of an identity number by fixed character positions,
 * without checking the digits or the check character. getBirAgeSex builds the map and the private
 * age method computes whole years against today. getAgeByIdNo and isAdultByID read back the map's
 * age entry.
 */
package com.norvidor.base_utils.utils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 由身份证号（18 位，或老式 15 位）取出生日期、年龄和性别。
 */
public class IdCardUtils {

    /**
     * 返回 birthday（yyyy-MM-dd）、age（周岁）、sexCode（"1" 男，"2" 女）；号码长度不对时返回空 Map。
     */
    public static Map<String, String> getBirAgeSex(String idCardNo) {
        Map<String, String> map = new HashMap<>();
        if (idCardNo == null) {
            return map;
        }
        String id = idCardNo.trim();
        String year;
        String month;
        String day;
        int sexDigit;
        // The 18-character form has the year at 6-9, month at 10-11, day at 12-13 and the sex
        // digit at index 16. The 15-character form has a two-digit year taken as 19xx, month at
        // 8-9, day at 10-11 and the sex digit at its last index, 14.
        if (id.length() == 18) {
            year = id.substring(6, 10);
            month = id.substring(10, 12);
            day = id.substring(12, 14);
            sexDigit = Character.digit(id.charAt(16), 10);
        } else if (id.length() == 15) {
            year = "19" + id.substring(6, 8);
            month = id.substring(8, 10);
            day = id.substring(10, 12);
            sexDigit = Character.digit(id.charAt(14), 10);
        } else {
            return map;
        }
        map.put("birthday", year + "-" + month + "-" + day);
        map.put("age", String.valueOf(age(year, month, day)));
        // An odd digit gives "1" and an even digit gives "2". A non-digit makes Character.digit
        // return -1, which gives an empty sexCode.
        map.put("sexCode", sexDigit < 0 ? "" : (sexDigit % 2 == 1 ? "1" : "2"));
        return map;
    }

    private static int age(String year, String month, String day) {
        try {
            int y = Integer.parseInt(year);
            int m = Integer.parseInt(month);
            int d = Integer.parseInt(day);
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - y;
            // Calendar months start at 0, so 1 is added before comparing with the one-based month
            // from the number.
            int nowMonth = now.get(Calendar.MONTH) + 1;
            if (nowMonth < m || (nowMonth == m && now.get(Calendar.DAY_OF_MONTH) < d)) {
                age--;
            }
            return age;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** 周岁；号码无法解析时为 -1 */
    public static int getAgeByIdNo(String idCardNo) {
        String age = getBirAgeSex(idCardNo).get("age");
        // A missing age (null input or wrong length) also becomes -1, so isAdultByID returns false
        // for any number it cannot read.
        return age == null ? -1 : Integer.parseInt(age);
    }

    /** 满 18 周岁 */
    public static boolean isAdultByID(String idCardNo) {
        return getAgeByIdNo(idCardNo) >= 18;
    }
}
