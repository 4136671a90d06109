/*
 * Formats log lines and hands them to an external listener. Each line is the level, the "QN-BLE"
 * tag, then the given parts, all separated by single spaces. If no listener is registered, the
 * line is dropped. The inner variants go through the same path.
 */
package com.dravanex.qnble.utils;

public class QNBleLogger {

    //所有日志开关
    private static final boolean INTERIOR_LOG_ENABLE = true;
    /**
     * 修改LOG的标识
     */
    private static final String TAG = "QN-BLE";

    /**
     * For example, level "Level-I" with parts "a" and "b" gives "Level-I QN-BLE a b". The counter
     * stops a trailing space after the last part.
     */
    public static void logToOutside(String level, String... logs) {
        StringBuilder builder = new StringBuilder();
        builder.append(level).append(" ").append(TAG).append(" ");
        int i = 0;
        for (String log : logs) {
            builder.append(log);
            if (i < logs.length - 1) {
                builder.append(" ");
            }
            i++;
        }

        // The listener is read on every call, so setting or clearing it takes effect with the next
        // log line.
        QNExternalLogListener logListener = QNExternalLogManager.getInstance().getQnExternalLogListener();
        if (logListener != null) {
            logListener.onExternalLog(builder.toString());
        }
    }

    public static void e(String... logs) {
        logToOutside("Level-E", logs);
    }

    public static void d(String... logs) {
        logToOutside("Level-D", logs);
    }

    public static void i(String... logs) {
        logToOutside("Level-I", logs);
    }

    public static void innerE(String... logs) {
        e(logs);
    }

    public static void innerD(String... logs) {
        d(logs);
    }

    public static void innerI(String... logs) {
        i(logs);
    }
}
