/*
 * Checks each edit to a money field by building the text the edit would produce. It rejects the
 * whole edit by returning "" when any rule fails, and accepts it unchanged by returning null. The
 * only rewrite turns a field made of just "." into "0.".
 */
package com.norvidor.zheb.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Input filter for money amounts: digits and one decimal point, at most two decimal places, no
 * leading zeros before other digits, and at most {@link #MAX_VALUE}.
 */
public class CashierInputFilter implements InputFilter {

    public static final double MAX_VALUE = 99999999.99;
    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        // Deletions have an empty source and are always accepted.
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // One bad character rejects the whole insertion, so pasting "1,5" inserts nothing.
            if (!Character.isDigit(c) && c != '.') {
                return "";
            }
        }
        // The field's text as it would be after replacing dest[dstart, dend) with the input.
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        int point = result.indexOf(POINTER);
        // The first and last index of "." differ only when there are two or more points.
        if (point != result.lastIndexOf(POINTER)) {
            return "";
        }
        // Example: for "12.345" the point is at index 2, so 6 − 2 − 1 = 3 decimals, which is over
        // the limit.
        if (point >= 0 && result.length() - point - 1 > POINTER_LENGTH) {
            return "";
        }
        String integerPart = point >= 0 ? result.substring(0, point) : result;
        // Rejects "05" and "00" but allows "0" and "0.5".
        if (integerPart.length() > 1 && integerPart.startsWith("0")) {
            return "";
        }
        if (result.equals(POINTER)) {
            // Here the input is the lone ".", so "0." is inserted instead.
            return "0" + input;
        }
        try {
            if (Double.parseDouble(result) > MAX_VALUE) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
