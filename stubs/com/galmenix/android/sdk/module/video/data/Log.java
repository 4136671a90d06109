package com.galmenix.android.sdk.module.video.data;

import android.content.Context;

import com.galmenix.android.sdk.logger.SystemNetLog;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

/**
 * Stand-in for the SDK's call log (vendor code not in the first commit): each record of a call
 * (order id, action, network quality) goes to the SDK's statistics service through SystemNetLog.
 */
public class Log {

    /** A network-quality sample of a call. */
    public static class NetInfo {
        public int quality;
        public boolean changeNet = false;
        public int netType;

        public NetInfo(int quality) {
            this.quality = quality;
        }
    }

    public static void e(String tag, String message) {
        Logger.e(tag + ":" + message);
    }

    public static void i(String tag, String message) {
        Logger.i(tag + ":" + message);
    }

    public static void sendLog(Context context, String orderId, String action, String message) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("action", action);
        if (null != message) params.put("message", message);
        SystemNetLog.send(context, params);
    }

    public static void multiLog(Context context, String orderId, String message) {
        sendLog(context, orderId, "multi_call", message);
    }

    public static void sendVideoRecord(Context context, String orderId, HashMap<String, Object> params) {
        HashMap<String, Object> map = new HashMap<>();
        if (null != params) map.putAll(params);
        map.put("orderId", orderId);
        SystemNetLog.send(context, map);
    }

    public static void sendNetInfo(Context context, String orderId, NetInfo info) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("action", "net_quality");
        params.put("quality", info.quality);
        params.put("changeNet", info.changeNet);
        params.put("netType", info.netType);
        SystemNetLog.send(context, params);
    }
}
