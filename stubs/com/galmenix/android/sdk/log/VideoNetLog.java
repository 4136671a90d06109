package com.galmenix.android.sdk.log;

import android.content.Context;

import com.galmenix.android.sdk.logger.SystemNetLog;

import java.util.HashMap;

/**
 * Stand-in for the SDK's image/video loading log (vendor code not in the first commit): the record
 * goes to the SDK's statistics service through SystemNetLog.
 */
public class VideoNetLog {
    public static void send(Context context, HashMap<String, Object> params) {
        SystemNetLog.send(context, params);
    }
}
