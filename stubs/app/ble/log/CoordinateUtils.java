package app.ble.log;

import java.util.Locale;

/**
 * The scale SDK's coordinate helpers for the bow scale (the class is not in the first commit). The
 * scale takes latitude and longitude as one joined text with no separator, so each is given one
 * fixed width: sign, three integer digits and six decimals, for example "+120.123456".
 */
public class CoordinateUtils {

    /** A decimal number from -180 to 180. */
    public static boolean isValid(String coordinate) {
        if (coordinate == null) {
            return false;
        }
        try {
            double value = Double.parseDouble(coordinate.trim());
            return value >= -180 && value <= 180;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String convert(String coordinate) {
        double value = Double.parseDouble(coordinate.trim());
        return String.format(Locale.US, "%+011.6f", value);
    }
}
