/*
 * Forwards the map unchanged to HHStatistics.send, so it gets the same ext handling and error
 * logging.
 */
package com.galmenix.android.sdk.logger;

import android.content.Context;

import java.util.HashMap;

public class SystemNetLog {
    public static void send(Context context, HashMap<String, Object> params) {
        HHStatistics.send(context, params);
    }
}
