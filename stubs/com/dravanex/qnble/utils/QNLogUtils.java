package com.dravanex.qnble.utils;

/**
 * Stands in for the scale SDK's log switch (its jar is not in the first commit); it keeps the
 * switch the app sets.
 */
public class QNLogUtils {
    private static volatile boolean logEnable = true;

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public static boolean isLogEnable() {
        return logEnable;
    }
}
