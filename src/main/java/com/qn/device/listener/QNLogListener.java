/*
 * Callback that receives SDK log text as one string.
 */
package com.qn.device.listener;

public interface QNLogListener {

    /**
     * log
     */
    void onLog(String log);
}
