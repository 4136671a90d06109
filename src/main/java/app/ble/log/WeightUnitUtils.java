/*
 * Converts a weight to a display unit chosen by an integer code, either as a rounded number
 * (roundToUnit) or as text with a unit suffix (formatWithUnit). Both use the same helpers: toPound
 * and toJin for pounds and jin, formatTwoDecimal for the two-decimal units, and formatFixed for
 * the ounce units. Rounding mixes DecimalFormat with BigDecimal half-up steps, so some values are
 * rounded twice.
 */
package app.ble.log;

import com.dravanex.utils.NumberUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class WeightUnitUtils {

    /**
     * US symbols keep the decimal point a dot, so Double.parseDouble can read the formatted text
     * back. DecimalFormat rounds half-even by default.
     */
    private static final DecimalFormat oneDecimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
    private static final DecimalFormat twoDecimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    private static final Double OUNCES_PER_GRAM = 0.03527;

    // Unit codes: 1 kg, 2 lb, 4 jin, 8/16 stone, 10 g, 11 ml, 12 oz, 13 lb:oz, 14 ml(milk)
    public static double roundToUnit(double value, int unit) {
        // Codes 2, 8 and 16 all return pounds, and 12 and 13 return the same ounce number; the
        // stone and pound:ounce splits exist only in formatWithUnit.
        switch (unit) {
            case 8:
            case 16:
                return toPound(value);

            case 2:
                return toPound(value);

            case 14:
                // No break here: after dividing by 1.03, this case continues into the two-decimal
                // formatting of codes 10 and 11.
                value = value / 1.03;
            case 10:
            case 11:
                return Double.parseDouble(formatTwoDecimal(value));

            case 4:
                return toJin(value);

            case 1:
                return Double.parseDouble(formatTwoDecimal(value));

            case 12:
                return Double.parseDouble(formatFixed(value * OUNCES_PER_GRAM, 1));

            case 13:
                return Double.parseDouble(formatFixed(value * OUNCES_PER_GRAM, 1));

            default:
                double parsed = Double.parseDouble(formatTwoDecimal(value));
                LogUtils.logDebug("QNNumberUtils", "getValueStrWithUnit--unit:" + unit);
                return parsed;
        }
    }

    private static double round1(double value) {
        return roundTo(value, 1);
    }

    private static double roundTo(double value, int places) {
        try {
            // Building the BigDecimal from String.valueOf rounds the printed decimal rather than
            // the binary expansion. NaN and infinities throw NumberFormatException and give 0.0.
            return new BigDecimal(String.valueOf(value)).setScale(places, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (NumberFormatException e) {
            return 0.0D;
        }
    }

    private static String formatTwoDecimal(double value) {
        return twoDecimalFormat.format(value);
    }

    public static String formatWithUnit(double weight, int qnUnit) {

        switch (qnUnit) {
            case 4:
                return toJin(weight) + "斤";

            case 2:
                return toPound(weight) + "lb";

            case 1:
                return formatTwoDecimal(weight) + "kg";

            case 8:
                return formatStone(weight, true);

            case 16:
                return formatStone(weight, false);

            case 12:
                return formatFixed(weight * OUNCES_PER_GRAM, 1) + "oz";

            case 13:
                // Splits total ounces into whole pounds of 16 plus the remainder; 5000 gives
                // 176.35, shown as "11lb:0.4oz".
                double ounces = weight * OUNCES_PER_GRAM;
                String pound = (int) (ounces / 16.0) + "lb";
                String ounce = formatFixed(ounces % 16, 1) + "oz";
                return pound + ":" + ounce;

            case 14:
                return formatTwoDecimal(weight / 1.03) + "ml(milk)";

            case 11:
                return formatTwoDecimal(weight) + "ml";

            case 10:
                return formatTwoDecimal(weight) + "g";
            default:
                LogUtils.logDebug("QNNumberUtils", "getValueStrWithUnit--unit:" + qnUnit);
                return formatTwoDecimal(weight) + "kg";
        }
    }


    /**
     * Math.round rounds halves toward positive infinity before the narrowing cast.
     */
    public static int toRoundedInt(Double ounces) {
        return (int) Math.round(ounces);
    }

    public static String formatFixed(Double value, int decimals) {
        Double roundedValue = roundToScale(value, decimals);
        return String.format(Locale.US, "%." + decimals + "f", roundedValue);
    }

    public static Double roundToScale(Double value, int scale) {
        // Rounds to one extra place first, then half-up to the target. At scale 1, 1.249 becomes
        // 1.25 and then 1.3, where a single rounding would give 1.2.
        String formatted = String.format(Locale.US, "%." + (scale + 1) + "f", value);
        return new BigDecimal(formatted).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    private static String formatOneDecimal(double value) {
        return oneDecimalFormat.format(value);
    }

    private static double round2(double value) {
        return roundTo(value, 2);
    }

    private static double toJin(double kg) {
        // Doubles the kilograms, then rounds to two places and then one, so 70.123 gives 140.246,
        // then 140.25, then 140.3.
        double jin = round2(kg * 2.0D);
        return round1(jin);
    }

    private static double toPound(double kg) {
        // Multiplies by 100 and by 11023, adds 50000, divides by 100000 and truncates, then shifts
        // left to double. The result is tenths of a pound rounded to an even count, for example
        // 70.00 gives 772.11, then 772, then 1544, then 154.4.
        int poundTenths = (int)((round2(kg * 100.0D) * 11023.0D + 50000.0D) / 100000.0D) << 1;
        // Dividing by a float widens 154.4f to about 154.39999, and round1 brings it back to
        // 154.4.
        return round1(poundTenths / 10.0F);
    }

    /**
     * Formats as stone plus pounds, or as decimal stone.
     */
    private static String formatStone(double weight, boolean isStonePound) {
        double pound = toPound(weight);
        if (isStonePound) {
            // Under one stone, the text shows one-decimal pounds only.
            if (pound < 14) {
                return formatOneDecimal(pound) + "lb";
            }

            // 154.4 lb gives 11 stone with remainder 0.4, shown as "11st0.4lb"; an exact multiple
            // such as 154.0 shows "11st".
            double remain = pound % 14;
            if (remain == 0.0) {
                return ((int) (pound / 14)) + "st";
            } else {
                return ((int) (pound / 14)) + "st" + round1(remain) + "lb";
            }
        } else {
            // Decimal stone is pounds over 14, formatted by NumberUtils.getPrecisionShow with 2.
            double st = pound / 14.0;
            return NumberUtils.getPrecisionShow(st, 2) + "st";
        }
    }

}
