package com.norvidor.zheb.utils;

/**
 * Luhn (mod 10) check of bank card numbers.
 */
public class LuhnUtil {

    /**
     * True when the number is all digits (at least two) and its Luhn sum, the last digit being
     * the check digit, is a multiple of 10. Spaces between digit groups are ignored.
     */
    public static boolean checkString(String cardNo) {
        if (cardNo == null) return false;
        String digits = cardNo.replace(" ", "");
        if (digits.length() < 2) return false;
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            char c = digits.charAt(i);
            if (c < '0' || c > '9') return false;
            int d = c - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
