/*
 * Checks DateUtil.getMaxDate for 30-day, 31-day and February months in common and leap years, and
 * checks isLeapYear against the century rule.
 */
package com.norvidor.base_utils.define.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Days per month and the leap-year rule behind them. */
public class DateUtilTest {

    @Test
    public void daysPerMonth() {
        assertEquals(31, DateUtil.getMaxDate(2023, 1));
        assertEquals(30, DateUtil.getMaxDate(2023, 4));
        assertEquals(28, DateUtil.getMaxDate(2023, 2));
        assertEquals(29, DateUtil.getMaxDate(2024, 2));
        // Month 13 is out of range and yields 0; it does not throw.
        assertEquals(0, DateUtil.getMaxDate(2023, 13));
    }

    @Test
    public void leapYearRule() {
        assertTrue(DateUtil.isLeapYear(2024));
        // 2000 is divisible by 400, so it is a leap year; 1900 is divisible by 100 but not 400, so
        // it is not.
        assertTrue(DateUtil.isLeapYear(2000));
        assertFalse(DateUtil.isLeapYear(1900));
        assertFalse(DateUtil.isLeapYear(2023));
    }
}
