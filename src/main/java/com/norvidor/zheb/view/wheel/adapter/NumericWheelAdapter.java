/*
 * Turns a wheel item index into a number: index i shows minValue + i, and each number is rendered
 * either plainly or through the format string. The range is inclusive, so there are maxValue -
 * minValue + 1 items.
 */
package com.norvidor.zheb.view.wheel.adapter;

import android.content.Context;

/**
 * Wheel text adapter over the whole numbers from minValue to maxValue, formatted with an optional
 * format string (e.g. "%s日", "%02d").
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    public static final int DEFAULT_MAX_VALUE = 9;
    private static final int DEFAULT_MIN_VALUE = 0;

    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(Context context) {
        this(context, DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            if (format == null) {
                return Integer.toString(value);
            }
            // A format containing %s is given the number as a string, and any other format (such
            // as %02d) is given the int. With minValue 1 and index 4, "%s日" gives "5日" and "%02d"
            // gives "05".
            if (format.contains("%s")) {
                return String.format(format, Integer.toString(value));
            }
            return String.format(format, value);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // Both ends are included, so 0..9 gives 10 items. If maxValue is below minValue, the count
        // is zero or negative, and getItemText then returns null for every index.
        return maxValue - minValue + 1;
    }

    /** The number shown at index 0. */
    public int getMinValue() {
        return minValue;
    }
}
