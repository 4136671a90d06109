package com.dravanex.scale.measure.ble;

import android.content.Context;

import com.dravanex.scale.model.BleScale;

/**
 * Stands in for the scale SDK's kitchen-scale connection (its jar is not in the first commit). It
 * talks to a scale over Bluetooth, which is not done here: connecting does nothing.
 */
public class ScaleFoodietManager {
    private static ScaleFoodietManager instance;

    public static synchronized ScaleFoodietManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleFoodietManager();
        }
        return instance;
    }

    public void startConnect(BleScale scale) {
    }

    public void stopConnect() {
    }
}
