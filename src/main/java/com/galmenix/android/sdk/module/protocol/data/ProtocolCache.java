/*
 * Stores the last accepted agreement version in a private SharedPreferences file. The preferences
 * handle is opened lazily on first use and kept in a static field, so the first caller's Context
 * opens it and later contexts are not used for that.
 */
package com.galmenix.android.sdk.module.protocol.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class ProtocolCache {
    private static SharedPreferences mSharePre;
    private static final String HH_PREFERENCE_NAME = "hh_protocol_preference";

    private static final String HH_PROTOCOL_VERSION = "hh.protocol.version";

    public static void cacheVersion(Context context, String version) {
        // Null or empty versions are skipped, so the previously stored version stays.
        if(!TextUtils.isEmpty(version)) {
            setValue(context,HH_PROTOCOL_VERSION,version);
        }
    }

    private static void checkInit(Context context) {
        if (mSharePre == null) {//懒汉式
            mSharePre = context.getSharedPreferences(HH_PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
    }

    private static String getValue(Context context, String key) {
        checkInit(context);
        if (mSharePre != null) {
            // Returns null when nothing was stored, which ProtocolLoader turns into version 0.
            return mSharePre.getString(key, null);
        }
        return null;
    }

    private static void setValue(Context context, String key, String value) {
        checkInit(context);
        if (mSharePre != null) {
            // commit writes synchronously on the calling thread; its success result is ignored.
            mSharePre.edit().putString(key, value).commit();
        }
    }

    public static String version(Context context) {
        return getValue(context,HH_PROTOCOL_VERSION);
    }
}
