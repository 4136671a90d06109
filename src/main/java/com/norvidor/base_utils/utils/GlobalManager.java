/*
 * Static helpers with no instance state: a persisted random install id, package version lookups,
 * age and phone-number formatting, regex checks on user input, location and soft-keyboard control,
 * and launching dial, view and settings screens. The id and version lookups read the Application
 * from BaseAppInit, and return an empty string or 0 when it is null. Every screen launch goes
 * through the private startActivity. That method adds the new-task flag for non-Activity contexts
 * and turns a missing handler into a no-op.
 */
package com.norvidor.base_utils.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.norvidor.PrivacyLog;
import com.norvidor.base_utils.BuildConfig;
import com.norvidor.base_utils.config.BaseAppInit;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 全局工具：设备与版本信息、输入校验、软键盘、拨号等。
 */
public class GlobalManager {

    /**
     * Preference key in PreferenceUtils' shared file under which getDeviceId keeps the generated
     * id. Changing it makes every install generate a new id.
     */
    private static final String KEY_DEVICE_ID = "global_device_id";

    /**
     * Exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more. So 13812345678
     * matches and 12812345678 does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * A local part of letters, digits and ._%+-, then an @, then a domain of letters, digits, dots
     * and hyphens. The last label, after the final dot, must have at least two letters.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** 姓名由中英文字母和数字任意组合，长度为2-20个字 */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9]{2,20}$");
    /** 备注名：中英文字母和数字，1-20个字 */
    private static final Pattern REMARK_NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9]{1,20}$");
    /** 8-16位密码，不能为中文、空格 */
    private static final Pattern PASSWORD = Pattern.compile("^[^\\s\\u4e00-\\u9fa5]{8,16}$");
    /**
     * Matches a single CJK character. isContainChinese uses find(), so one such character anywhere
     * in the text is enough.
     */
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    // ---------------------------------------------------------------- 设备、版本
    /**
     * 本机标识：首次调用时生成一个随机 UUID 并保存，之后一直返回它（不读取任何硬件标识）。
     */
    public static String getDeviceId() {
        PrivacyLog.callGetDeviceId();
        Context context = BaseAppInit.getApplication();
        // Without an Application no id is created or saved, so the caller gets an empty string and
        // a later call may still create one.
        if (context == null) {
            return "";
        }
        String id = PreferenceUtils.getString(context, KEY_DEVICE_ID, "");
        // A new id is generated only when nothing is stored, so it lasts until the preference file
        // is cleared. A UUID without its hyphens is 32 hex characters.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            // Saved with apply(), which writes to disk asynchronously, but later reads in this
            // process see the value at once.
            PreferenceUtils.putString(context, KEY_DEVICE_ID, id);
        }
        return id;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    /**
     * Looks up this app's own PackageInfo with no flags. It returns null when the Application is
     * unset or the package is not found, and both callers turn that into 0 or an empty string.
     */
    private static PackageInfo packageInfo() {
        Context context = BaseAppInit.getApplication();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** 版本名，非 release 构建时带上构建类型，如 "3.2.0_debug" */
    public static String getVersionNameWithBuildType() {
        // Any build type other than exactly "release" gets its name appended.
        if ("release".equals(BuildConfig.BUILD_TYPE)) {
            return getVersionName();
        }
        return getVersionName() + "_" + BuildConfig.BUILD_TYPE;
    }

    // ---------------------------------------------------------------- 格式
    /** 周岁 */
    public static int getUserAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        // Calendar.MONTH is zero-based in both instances, so the months compare directly. Example:
        // born 15 June, and today is 14 June thirty years later, so 30 - 1 = 29.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /** 手机号中间四位显示为 *，如 138****5678；不足 11 位时原样返回 */
    public static String getMobileHide(String mobile) {
        // Input that is null or shorter than 11 characters is returned unchanged. Longer input
        // keeps everything from index 7 on, so a 12-character string shows its last five
        // characters.
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** 每四个字符插入一个空格，如 "1234 5678 9" */
    public static String insertSpace(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // A space goes before the characters at index 4, 8, 12 and so on, never before the
            // first, so no trailing space is added.
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(text.charAt(i));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- 校验
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isName(String name) {
        return name != null && NAME.matcher(name).matches();
    }

    public static boolean isNotRealName(String name) {
        return name != null && REMARK_NAME.matcher(name).matches();
    }

    public static boolean isPassWord(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isContainChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    // ---------------------------------------------------------------- 定位
    /** 最近一次定位保存的地址 */
    public static String getLocationAddress(Context context) {
        return PreferenceUtils.getString(context, "loction_address", "");
    }

    public static boolean isLocateProviderEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        // True when either the GPS provider or the network provider is enabled.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** 打开系统定位设置 */
    public static void goToOpenGps(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(context, intent);
    }

    // ---------------------------------------------------------------- 窗口、键盘
    /** 禁止（或恢复）截屏 */
    public static void deniedScreenShot(Window window, boolean denied) {
        if (window == null) {
            return;
        }
        if (denied) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /** show 为 true 时让输入框获得焦点并弹出软键盘，否则收起 */
    public static void showSoftInput(EditText editText, boolean show) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (show) {
            // The view is made focusable first because requestFocus has no effect on a view that
            // cannot take focus.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            // SHOW_IMPLICIT asks for the keyboard without forcing it, and the system may decline.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Closes the soft keyboard for the window the view belongs to. A null view or a missing input
     * service does nothing.
     */
    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---------------------------------------------------------------- 拨号、客服
    /** 打开拨号界面，phone 为号码 */
    public static void doCall(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // The tel: URI is built by plain concatenation. ACTION_DIAL only opens the dialer with the
        // number filled in and does not place the call.
        startActivity(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** 打开拨号界面，url 形如 "tel:10086" */
    public static void doTel(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        startActivity(context, new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
    }

    /** 以 content 中的号码打开拨号界面；content 不是号码时交给能处理它的应用 */
    public static void doConsult(Context context, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The whole string must consist of digits, hyphens, plus signs and spaces. For example,
        // "400-123 4567" goes to the dialer, while any other text is parsed as a URI for
        // ACTION_VIEW.
        if (content.matches("[\\d\\-+ ]+")) {
            doCall(context, content.trim());
        } else {
            startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(content)));
        }
    }

    /** 打开客服会话链接（如 mqqwpa://im/chat?...），没有能处理它的应用时不做任何事 */
    public static void contactCustomerService(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Shared launcher for every intent in this class. A context that is not an Activity has no
     * task of its own, so FLAG_ACTIVITY_NEW_TASK is added. Only ActivityNotFoundException is
     * caught and printed, so other exceptions still propagate.
     */
    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
