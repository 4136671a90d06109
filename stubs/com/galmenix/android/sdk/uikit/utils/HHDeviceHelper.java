package com.galmenix.android.sdk.uikit.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Stand-in for the SDK's device helper (vendor code not in the first commit): a tablet is a
 * device whose screen layout is large or bigger.
 */
public class HHDeviceHelper {
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
