package com.norvidor.zheb.common;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks of mainland resident ID card numbers (15 and 18 digits).
 */
public class IdcardValidator {

    /** Weights of the first 17 digits in the check digit sum (GB 11643). */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** Check digit for each value of the weighted sum mod 11. */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** True for a valid 18-digit number or a valid 15-digit (old) one. */
    public static boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) return false;
        if (idcard.length() == 15) return isValidate15Idcard(idcard);
        return isValidate18Idcard(idcard);
    }

    /**
     * 18 digits: 17 digits and a check digit (X for 10), a real birth date not in the future, and
     * the check digit that the weighted sum gives.
     */
    public static boolean isValidate18Idcard(String idcard) {
        if (idcard == null || idcard.length() != 18) return false;
        String first17 = idcard.substring(0, 17);
        if (!first17.matches("[0-9]{17}")) return false;
        if (!isValidDate(idcard.substring(6, 14))) return false;
        char last = Character.toUpperCase(idcard.charAt(17));
        return last == checkCode(first17);
    }

    /** 15 digits: all digits, with a real birth date (yyMMdd, 19yy) at positions 7-12. */
    public static boolean isValidate15Idcard(String idcard) {
        if (idcard == null || !idcard.matches("[0-9]{15}")) return false;
        return isValidDate("19" + idcard.substring(6, 12));
    }

    /** The check digit of the first 17 digits. */
    static char checkCode(String first17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11];
    }

    private static boolean isValidDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date != null && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 1 for male, 2 for female (odd or even sequence digit: the 17th of 18, the last of 15), 0 when
     * the number has neither length or no digit there.
     */
    public static int getGenderByIdCardNo(String idCardNo) {
        if (TextUtils.isEmpty(idCardNo)) return 0;
        char c;
        if (idCardNo.length() == 18) {
            c = idCardNo.charAt(16);
        } else if (idCardNo.length() == 15) {
            c = idCardNo.charAt(14);
        } else {
            return 0;
        }
        if (c < '0' || c > '9') return 0;
        return (c - '0') % 2 == 1 ? 1 : 2;
    }
}
