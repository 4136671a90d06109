/*
 * Converts between numbers and text: money is rounded half-up to two places, floats to a chosen
 * number of places, and parse failures become zero. Float rounding goes through the float's
 * shortest decimal text, so the digits that get rounded are the ones the float prints as.
 */
package com.norvidor.base_utils.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数值与字符串之间的转换、金额与精度格式化。
 */
public class ValueCast {

    /** 金额保留两位小数，如 "12.50"；null 为 "0.00" */
    public static String formatMoney(BigDecimal money) {
        if (money == null) {
            return "0.00";
        }
        // toPlainString never uses exponent notation. Example: 2.345 rounds half-up to "2.35".
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatMoney(double money) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1 and not its longer
        // binary expansion.
        return formatMoney(BigDecimal.valueOf(money));
    }

    /** 同 {@link #formatMoney(BigDecimal)} */
    public static String formatMoneyDouble(double money) {
        return formatMoney(BigDecimal.valueOf(money));
    }

    /** 四舍五入保留 scale 位小数 */
    public static float makePrecision(float value, int scale) {
        // Example: 2.45f becomes "2.45", rounds to 2.5, then goes back to float, which may again
        // be only the nearest float to that value.
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }

    /** 保留一位小数，小数部分为 0 时去掉，如 60.0 -> "60"，60.25 -> "60.3" */
    public static String makePrecisionZero(float value) {
        return subZeroAndDot(new DecimalFormat("0.0").format(makePrecision(value, 1)));
    }

    /** 去掉小数末尾多余的 0 和小数点，如 "1.50" -> "1.5"，"2.0" -> "2" */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf('.') > 0) {
            // The check above means only text with a fraction part loses zeros, so "100" stays
            // whole. The end anchor strips every trailing zero: "2.00" becomes "2.", and the next
            // line turns it into "2".
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    public static String subZeroAndDot(float value) {
        return subZeroAndDot(String.valueOf(value));
    }

    /** 解析失败为 0 */
    public static float stringToFloat(String s) {
        try {
            // A null argument fails at trim, and text such as "abc" fails to parse; both are
            // caught and give 0.
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    /** 解析失败为 0 */
    public static int stringToInt(String s) {
        try {
            // Text with a fraction such as "1.5" does not parse as an int, so it also gives 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** null 为 "" */
    public static String intToString(Integer value) {
        return value == null ? "" : String.valueOf(value);
    }
}
