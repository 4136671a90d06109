package app.ble.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The scale SDK's date helpers (the class is not in the first commit).
 */
public class DateUtils {

    /** Negative when the date is after now, 0 at now, positive when it is before now. */
    public static int compareToNow(Date date) {
        return new Date().compareTo(date);
    }

    public static String format(Date date) {
        return date == null ? "null" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
