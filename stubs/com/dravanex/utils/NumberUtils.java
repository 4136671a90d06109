package com.dravanex.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Stands in for the scale SDK's number formatting (its jar is not in the first commit).
 */
public class NumberUtils {

    /** Two decimals, for example 1.5f gives "1.50". */
    public static String format(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** value rounded half-up to the given number of decimals, shown with exactly that many. */
    public static String getPrecisionShow(double value, int precision) {
        return new BigDecimal(String.valueOf(value)).setScale(precision, RoundingMode.HALF_UP).toPlainString();
    }
}
