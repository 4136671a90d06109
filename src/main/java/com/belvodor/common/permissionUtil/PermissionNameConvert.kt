package com.belvodor.common.permissionUtil

import android.content.Context

/**
 * Turns permission strings into the names users know them by, e.g. CAMERA into "相机".
 */
object PermissionNameConvert {

    private val NAMES: Map<String, String> = linkedMapOf(
        "android.permission.CAMERA" to "相机",
        "android.permission.RECORD_AUDIO" to "麦克风",
        "android.permission.READ_EXTERNAL_STORAGE" to "存储",
        "android.permission.WRITE_EXTERNAL_STORAGE" to "存储",
        "android.permission.MANAGE_EXTERNAL_STORAGE" to "所有文件访问",
        "android.permission.READ_MEDIA_IMAGES" to "照片和视频",
        "android.permission.READ_MEDIA_VIDEO" to "照片和视频",
        "android.permission.READ_MEDIA_AUDIO" to "音乐和音频",
        "android.permission.ACCESS_MEDIA_LOCATION" to "媒体位置",
        "android.permission.ACCESS_FINE_LOCATION" to "定位",
        "android.permission.ACCESS_COARSE_LOCATION" to "定位",
        "android.permission.ACCESS_BACKGROUND_LOCATION" to "后台定位",
        "android.permission.READ_PHONE_STATE" to "电话",
        "android.permission.CALL_PHONE" to "电话",
        "android.permission.READ_CONTACTS" to "通讯录",
        "android.permission.WRITE_CONTACTS" to "通讯录",
        "android.permission.READ_CALENDAR" to "日历",
        "android.permission.WRITE_CALENDAR" to "日历",
        "android.permission.BODY_SENSORS" to "身体传感器",
        "android.permission.BODY_SENSORS_BACKGROUND" to "后台身体传感器",
        "android.permission.ACTIVITY_RECOGNITION" to "身体活动",
        "android.permission.BLUETOOTH_SCAN" to "附近的设备",
        "android.permission.BLUETOOTH_CONNECT" to "附近的设备",
        "android.permission.BLUETOOTH_ADVERTISE" to "附近的设备",
        "android.permission.POST_NOTIFICATIONS" to "通知",
        "android.permission.SYSTEM_ALERT_WINDOW" to "悬浮窗",
        "android.permission.REQUEST_INSTALL_PACKAGES" to "安装应用",
        "android.permission.WRITE_SETTINGS" to "修改系统设置"
    )

    /** The distinct names of [permissions] in request order; unknown permissions are left out. */
    @JvmStatic
    fun permissionsToNames(context: Context?, permissions: List<String>?): List<String> {
        val names = ArrayList<String>()
        permissions?.forEach { permission ->
            NAMES[permission]?.let { if (!names.contains(it)) names.add(it) }
        }
        return names
    }

    /** The names of [permissions] as one line, e.g. "相机、存储"; empty when none is known. */
    @JvmStatic
    fun getPermissionString(context: Context?, permissions: List<String>?): String =
        listToString(permissionsToNames(context, permissions))

    @JvmStatic
    fun listToString(names: List<String>?): String = names?.joinToString("、") ?: ""
}
