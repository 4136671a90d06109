/*
 * Wraps one private SharedPreferences file with typed reads and writes, plus business flags, most
 * of them keyed by a fixed prefix plus a card number. The flag methods take the Application from
 * BaseAppInit instead of a caller's Context. The plain put methods apply asynchronously, and reads
 * in this process see the new value at once.
 */
package com.norvidor.base_utils.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvidor.base_utils.config.BaseAppInit;

/**
 * 应用的 SharedPreferences 读写（文件名 {@link #PREFS_NAME}）。put 方法异步写盘，putStringSync 同步写盘并返回结果。
 */
public class PreferenceUtils {

    /**
     * Name of the shared file. Other classes store keys here too (GlobalManager keeps its device
     * id in it), so renaming it loses all saved values.
     */
    public static final String PREFS_NAME = "config";

    private static final String KEY_URL_READ = "url_read_";
    private static final String KEY_DIALOG_A59 = "dialog_a59_";
    private static final String KEY_NOTIFY_BIOMETRIC_PAY = "notify_biometric_pay_";

    /**
     * getSharedPreferences returns the same cached instance for a given name within the process,
     * so calling it on every access is cheap.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        // A cleared user id is written with putInt and read back here as text.
        Object value = prefs(context).getAll().get(key);
        // Whatever type is stored comes back through String.valueOf, e.g. an int 0 becomes "0".
        // Only a missing key gives defValue.
        return value == null ? defValue : String.valueOf(value);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** 同步写入，返回是否写盘成功 */
    public static boolean putStringSync(Context context, String key, String value) {
        // Unlike apply(), commit() blocks until the write finishes and returns false when it
        // fails.
        return prefs(context).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // Reading a key that holds another type throws ClassCastException, so each key must always
        // be written with one type.
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /** double 以其 long 位模式保存 */
    public static double getDouble(Context context, String key, double defValue) {
        SharedPreferences sp = prefs(context);
        // A missing key returns defValue directly, without a round trip through long bits.
        if (!sp.contains(key)) {
            return defValue;
        }
        return Double.longBitsToDouble(sp.getLong(key, Double.doubleToRawLongBits(defValue)));
    }

    public static void putDouble(Context context, String key, double value) {
        // Raw bits keep every double exactly, including -0.0 and NaN. For example, 1.5 is stored
        // as the long 0x3FF8000000000000.
        prefs(context).edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    // ---------------------------------------------------------------- 业务标记（使用应用 Context）
    private static Context app() {
        return BaseAppInit.getApplication();
    }

    /** 当前所选城市是否支持送药上门 */
    public static boolean isSupportSYSM() {
        return getBoolean(app(), "select_city_is_o2o", false);
    }

    /** 该卡的通知页是否已被阅读 */
    public static boolean isUrlRead(String cardNo) {
        // The key is the prefix plus the card number, e.g. card 123 uses url_read_123. A null card
        // number becomes the text "null" in the key.
        return getBoolean(app(), KEY_URL_READ + cardNo, false);
    }

    public static void setUrlRead(String cardNo, boolean read) {
        putBoolean(app(), KEY_URL_READ + cardNo, read);
    }

    /**
     * 该卡、该开始时间的通知弹窗是否还要显示：保存的"已显示"状态为 false（或从未保存）时显示。
     */
    public static boolean isShowDialogForA59(String cardNo, String startTime) {
        // Negated because a stored true means the dialog was already shown. The dialog shows again
        // only while the flag is false or absent, and each pair of card and start time has its own
        // key.
        return !getBoolean(app(), KEY_DIALOG_A59 + cardNo + "_" + startTime, false);
    }

    /** 保存该卡、该开始时间的通知弹窗"已显示"状态 */
    public static void setShowDialogForA59(String cardNo, String startTime, boolean shown) {
        putBoolean(app(), KEY_DIALOG_A59 + cardNo + "_" + startTime, shown);
    }

    /** 是否已就该卡提示过开通生物识别支付 */
    public static boolean isAlreadyNotifyBiometricPay(String cardNo) {
        return getBoolean(app(), KEY_NOTIFY_BIOMETRIC_PAY + cardNo, false);
    }

    public static void setAlreadyNotifyBiometricPay(String cardNo, boolean notified) {
        putBoolean(app(), KEY_NOTIFY_BIOMETRIC_PAY + cardNo, notified);
    }
}
