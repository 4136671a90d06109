package com.galmenix.android.sdk.module.card;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the SDK's message-time formatter (vendor code not in the first commit): a card's
 * time as a chat shows it: "HH:mm" today, "昨天 HH:mm" yesterday, "M月d日 HH:mm" this year,
 * "yyyy年M月d日 HH:mm" before; abbreviate drops the clock time from the older forms.
 */
public class TimeUtils {
    public static String getTimeShowString(long millis, boolean abbreviate) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Date date = new Date(millis);
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        if (sameDay(now, then)) return time;
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String day;
        if (sameDay(yesterday, then)) {
            day = "昨天";
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            day = new SimpleDateFormat("M月d日", Locale.CHINA).format(date);
        } else {
            day = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(date);
        }
        return abbreviate ? day : day + " " + time;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
