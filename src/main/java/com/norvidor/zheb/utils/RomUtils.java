package com.norvidor.zheb.utils;

import android.os.Build;

/**
 * Tells which vendor's system the phone runs, from the manufacturer the system reports, so that settings screens of
 * that vendor can be opened.
 */
public final class RomUtils {
    private RomUtils() {
    }

    public static boolean checkIsMiuiRom() {
        return is("xiaomi") || is("redmi");
    }

    public static boolean checkIsHuaweiRom() {
        return is("huawei") || is("honor");
    }

    public static boolean checkIsOnePlusRom() {
        return is("oneplus");
    }

    public static boolean checkIsOppoRom() {
        return is("oppo") || is("realme");
    }

    private static boolean is(String manufacturer) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(manufacturer);
    }
}
