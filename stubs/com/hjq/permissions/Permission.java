/*
 * Stand-in for com.github.getActivity:XXPermissions (Permission), which no reachable registry
 * serves: the permission names the app asks for. Plain Android manifest names; the newer ones are
 * written as strings so the names exist on every API level.
 */
package com.hjq.permissions;

public final class Permission {

    private Permission() {
    }

    /** Special: all-files access (Android 11+), granted in a settings page. */
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    /** Special: drawing over other apps, granted in a settings page. */
    public static final String SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW";
    /** Special: modifying system settings, granted in a settings page. */
    public static final String WRITE_SETTINGS = "android.permission.WRITE_SETTINGS";
    /** Special: installing packages (Android 8+), granted in a settings page. */
    public static final String REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES";
    /** Special: whether the app's notifications are on, switched in a settings page. */
    public static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";

    /** Runtime on Android 13+; before that the notification switch stands for it. */
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    public static final String CAMERA = "android.permission.CAMERA";
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    public static final String READ_CONTACTS = "android.permission.READ_CONTACTS";
    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    /** Android 10+. */
    public static final String ACCESS_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    /** Android 10+. */
    public static final String ACCESS_MEDIA_LOCATION = "android.permission.ACCESS_MEDIA_LOCATION";
    /** Android 10+. */
    public static final String ACTIVITY_RECOGNITION = "android.permission.ACTIVITY_RECOGNITION";
    public static final String BODY_SENSORS = "android.permission.BODY_SENSORS";
    /** Android 13+. */
    public static final String BODY_SENSORS_BACKGROUND = "android.permission.BODY_SENSORS_BACKGROUND";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
}
