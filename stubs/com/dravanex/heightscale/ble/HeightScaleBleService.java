package com.dravanex.heightscale.ble;

import android.content.Context;

import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;

/**
 * Stands in for the height-scale SDK's connection service (its jar is not in the first commit). It
 * talks to a scale over Bluetooth, which is not done here: starting and stopping do nothing.
 */
public class HeightScaleBleService {
    public static void start(Context context, BleScale scale, BleUser user) {
    }

    public static void stop(Context context) {
    }
}
