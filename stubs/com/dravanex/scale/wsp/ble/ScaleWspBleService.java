package com.dravanex.scale.wsp.ble;

import android.content.Context;

import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;

import java.util.List;

/**
 * Stands in for the scale SDK's Wi-Fi-scale connection service (its jar is not in the first
 * commit). It talks to a scale over Bluetooth, which is not done here: starting does nothing and
 * every command reports failure.
 */
public class ScaleWspBleService {
    public static void start(Context context, BleScale scale, BleUser user) {
    }

    public static void stop(Context context) {
    }

    public static boolean reset(Context context) {
        return false;
    }

    public static boolean deleteUser(Context context, List<Integer> userIndexes) {
        return false;
    }

    public static boolean identifyWeight(Context context, double weight) {
        return false;
    }

    public static boolean setFatMeasurementSwitch(Context context, boolean open, boolean measureFat) {
        return false;
    }
}
