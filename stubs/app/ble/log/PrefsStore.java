package app.ble.log;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The scale SDK's small settings store (the class is not in the first commit): the time of the
 * last configuration download per app id, in the app's shared preferences.
 */
public class PrefsStore {
    private static final String NAME = "qn_sdk_prefs";
    private static final String KEY_TIME = "last_request_time_";

    private final SharedPreferences preferences;

    private PrefsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PrefsStore of(Context context) {
        return new PrefsStore(context.getSharedPreferences(NAME, Context.MODE_PRIVATE));
    }

    public long getLastTime(String appId, long defaultValue) {
        return preferences.getLong(KEY_TIME + appId, defaultValue);
    }

    public void saveTime(String appId, long time) {
        preferences.edit().putLong(KEY_TIME + appId, time).apply();
    }
}
