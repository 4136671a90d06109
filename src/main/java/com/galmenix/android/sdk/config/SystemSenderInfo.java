/*
 * Default system sender icon and name, replaced by non-empty SystemSenderConfig values in
 * HHConfig.initFromOption.
 */
package com.galmenix.android.sdk.config;

public class SystemSenderInfo {
    public static String ICON = "https://images.sdk-vendor.example/photo/default-sender.jpg";
    public static String NAME = "系统小助手";
}
