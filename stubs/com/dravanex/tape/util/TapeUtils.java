package com.dravanex.tape.util;

/**
 * Stands in for the tape-ruler SDK's value helpers (its jar is not in the first commit). The ruler
 * sends its reading as ASCII text, which TapeDecoderImpl passes on as hex pairs: "31322E3530" is
 * the text "12.50", the value 12.5.
 */
public class TapeUtils {

    /** The value of the hex-encoded ASCII text, in the unit given (0 cm, 1 inch); 0 if it is no number. */
    public static double convertToTapeValue(String hexText, int unit) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i + 1 < hexText.length(); i += 2) {
            text.append((char) Integer.parseInt(hexText.substring(i, i + 2), 16));
        }
        try {
            return Double.parseDouble(text.toString().trim());
        } catch (NumberFormatException e) {
            QNTapeLogger.e("卷尺数值无法解析: " + text);
            return 0;
        }
    }

    public static double inchToCm(double inch) {
        return inch * 2.54;
    }
}
