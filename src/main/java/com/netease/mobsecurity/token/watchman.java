/*
 * Static facade over the TokenManager singleton. Each init overload creates the core on first use
 * and forwards its settings, and until an init has set core every other call does nothing or
 * returns an empty string. The two-argument and verbose init overloads turn the timer on and use
 * the default network client. getToken without a timeout asks for the stored timeout through the
 * 9876 code.
 */
package com.netease.mobsecurity.token;

import android.content.Context;

public class watchman {
    private static TokenManager core;
    private static watchman instance;

    private watchman() {
    }

    /**
     * Lazily creates the instance, so it never returns null.
     */
    public static watchman getInstance() {
        //实例不存在的时候,才进行下面的 操作,否则直接 返回 实例
        if (instance == null) {
            instance = new watchman();
        }
        return instance;
    }

    public static void cleanSDKCache() {
        if (getInstance() == null) {
            return;
        }
        if (null != core) {
            core.cleanCache();
        }

    }

    public static void init(Context context, String appName) {
        if (getInstance() == null) {
            return;
        }
        // Only the first init decides the Context passed to TokenManager.getInstance; later calls
        // still rerun TokenManager.init with their own arguments.
        if (null == core) {
            core = TokenManager.getInstance(context);
        }
        if (null != core) {
            core.init(context, appName, false, null, true);
        }
    }

    public static void init(Context context, String appName, AbstractNetClient client, boolean timerEnabled) {
        if (getInstance() == null) {
            return;
        }
        if (null == core) {
            core = TokenManager.getInstance(context);
        }
        if (null != core) {
            core.init(context, appName, false, client, timerEnabled);
        }
    }

    public static void init(Context context, String appName, boolean verbose) {
        if (getInstance() == null) {
            return;
        }
        if (null == core) {
            core = TokenManager.getInstance(context);
        }
        if (null != core) {
            core.init(context, appName, verbose, null, true);
        }
    }

    public static void start() {
        if (getInstance() == null) {
            return;
        }
        if (null != core) {
            core.start();
        }
    }

    public static void stop() {
        if (getInstance() == null) {
            return;
        }
        if (null != core) {
            core.stop();
        }
    }

    public static String getToken(String data) {
        if (getInstance() == null) {
            return "";
        }
        if (null != core) {
            return core.getToken(data, 9876);
        } else {
            return "";
        }
    }

    /**
     * TokenManager.getToken clamps this timeout to 1..10 seconds, except for 9876, which selects
     * the stored timeout.
     */
    public static String getToken(String data, int timeoutSecond) {
        if (getInstance() == null) {
            return "";
        }
        if (null != core) {
            return core.getToken(data, timeoutSecond);
        } else {
            return "";
        }
    }

}
