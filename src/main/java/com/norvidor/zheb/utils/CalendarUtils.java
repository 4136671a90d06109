package com.norvidor.zheb.utils;

import com.norvidor.protocal.foreground.model.MonthImprovePlan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Cells of a month calendar shown seven to a row, weeks starting on Sunday.
 */
public class CalendarUtils {

    /**
     * The cells of the month (1-based) of the year: blank cells (empty date) up to the weekday of
     * the 1st, then one cell a day, then blank cells to the end of the last week.
     */
    public static List<ItemWrap> generateItemWrap(int month, int year) {
        List<ItemWrap> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int leading = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < leading; i++) {
            list.add(new ItemWrap(new CalendarInfo("", "")));
        }
        Calendar today = Calendar.getInstance();
        boolean thisMonth = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month - 1;
        for (int day = 1; day <= days; day++) {
            String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
            String desc = thisMonth && today.get(Calendar.DAY_OF_MONTH) == day ? "今" : String.valueOf(day);
            list.add(new ItemWrap(new CalendarInfo(date, desc)));
        }
        while (list.size() % 7 != 0) {
            list.add(new ItemWrap(new CalendarInfo("", "")));
        }
        return list;
    }

    /** One day of the calendar: its date (yyyy-MM-dd, empty for a blank cell) and its label. */
    public static class CalendarInfo {
        private final String date;
        private final String dayOfMonthDesc;

        public CalendarInfo(String date, String dayOfMonthDesc) {
            this.date = date;
            this.dayOfMonthDesc = dayOfMonthDesc;
        }

        public String getDate() {
            return date;
        }

        /** The day's number, or "今" for today. */
        public String getDayOfMonthDesc() {
            return dayOfMonthDesc;
        }
    }

    /** A calendar cell and the plan of that day, when there is one. */
    public static class ItemWrap {
        public CalendarInfo mCalendarInfo;
        public MonthImprovePlan mMonthImprovePlan;

        public ItemWrap(CalendarInfo calendarInfo) {
            this.mCalendarInfo = calendarInfo;
        }
    }
}
