package com.dravanex.scale.measure.ble;

import android.content.Context;

import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;

/**
 * Stands in for the scale SDK's Bluetooth-scale connection service (its jar is not in the first
 * commit). It talks to a scale over Bluetooth, which is not done here: starting and stopping do
 * nothing and commands report failure.
 */
public class ScaleBleService {
    public static void start(Context context, BleScale scale, BleUser user) {
    }

    public static void stop(Context context) {
    }

    public static boolean setMeasureFatMode(Context context, boolean open) {
        return false;
    }
}
