package com.dravanex.qnble.utils;

/**
 * Stands in for the scale SDK's external log listener (its jar is not in the first commit): gets
 * each finished log line.
 */
public interface QNExternalLogListener {
    void onExternalLog(String log);
}
