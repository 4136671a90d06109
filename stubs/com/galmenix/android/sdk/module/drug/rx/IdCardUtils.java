package com.galmenix.android.sdk.module.drug.rx;

import android.text.TextUtils;

import java.util.Calendar;

/**
 * Stand-in for the SDK's ID-card helper (vendor code not in the first commit), for mainland
 * resident ID numbers (GB 11643): 18 characters, birth date yyyyMMdd at 6..13, sex from the 17th
 * digit (odd: male), last character the ISO 7064 MOD 11-2 check character. Prescription drugs need
 * an age of at least 7.
 */
public class IdCardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final int RX_MIN_AGE = 7;

    public static boolean checkIdCardNum(String id) {
        if (TextUtils.isEmpty(id) || id.length() != 18) return false;
        id = id.toUpperCase();
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = id.charAt(i);
            if (c < '0' || c > '9') return false;
            sum += (c - '0') * WEIGHTS[i];
        }
        if (CHECK[sum % 11] != id.charAt(17)) return false;
        int year = Integer.parseInt(id.substring(6, 10));
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31) return false;
        return year >= 1900 && year <= Calendar.getInstance().get(Calendar.YEAR);
    }

    /** "男" or "女"; "" when the number is too short. */
    public static String getSex(String id) {
        if (TextUtils.isEmpty(id) || id.length() < 17) return "";
        char c = id.charAt(16);
        if (c < '0' || c > '9') return "";
        return (c - '0') % 2 == 1 ? "男" : "女";
    }

    /** Age in whole years today; -1 when the number carries no birth date. */
    public static int getAge(String id) {
        if (TextUtils.isEmpty(id) || id.length() < 14) return -1;
        try {
            int year = Integer.parseInt(id.substring(6, 10));
            int month = Integer.parseInt(id.substring(10, 12));
            int day = Integer.parseInt(id.substring(12, 14));
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - year;
            int m = now.get(Calendar.MONTH) + 1;
            if (m < month || (m == month && now.get(Calendar.DAY_OF_MONTH) < day)) age--;
            return age;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static boolean isRxAge(String id) {
        return getAge(id) >= RX_MIN_AGE;
    }
}
