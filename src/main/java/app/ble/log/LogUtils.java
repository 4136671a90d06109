/*
 * Forwards debug, error and info messages to QNBleLogger with the fixed tag "QN-SDK" as the first
 * argument.
 */
package app.ble.log;

import com.dravanex.qnble.utils.QNBleLogger;

public class LogUtils {

    public static void logDebug(String... msg) {
        QNBleLogger.d(withTag(msg));
    }

    public static void logError(String... msg) {
        QNBleLogger.e(withTag(msg));
    }

    public static void logInfo(String... msg) {
        QNBleLogger.i(withTag(msg));
    }

    /**
     * Copies the messages into a new array one slot longer, placed after the tag.
     */
    private static String[] withTag(String... msg) {
        String tag = "QN-SDK";
        String[] args = new String[msg.length + 1];
        args[0] = tag;
        System.arraycopy(msg, 0, args, 1, msg.length);
        return args;
    }
}
