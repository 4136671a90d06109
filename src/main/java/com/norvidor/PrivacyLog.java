/*
 * Emits Logger debug messages marking a device-id call and the user's privacy-policy consent.
 */
package com.norvidor;

import com.orhanobut.logger.Logger;

/**
 * 打印控制类，集中管理与隐私协议相关的日志输出。
 */
public class PrivacyLog {

    public static void callGetDeviceId() {
        Logger.d("调用了 getDevices 方法");
    }

    public static void callPermission() {
        Logger.d("用户同意了隐私政策协议");
    }
}
