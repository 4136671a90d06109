package app.ble.sdk.util;

import java.util.Calendar;
import java.util.Date;

/**
 * The scale SDK's birthday helpers (the class is not in the first commit).
 */
public class BirthDayUtils {

    /** Whole years from the birthday to today; 0 for null or a future date. */
    public static int getAge(Date birthDay) {
        if (birthDay == null) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDay);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /** Today, age years ago. */
    public static Date getBirthDayByAge(int age) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -age);
        return calendar.getTime();
    }
}
