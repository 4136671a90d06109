package com.galmenix.android.sdk.config;

/**
 * Sound and TV are both treated as large screen by HHConfig.isLargeScreen.
 */
public enum DeviceType {
    NORMAL,//普通设备
    SOUND,//音箱
    TV  //大屏
}
