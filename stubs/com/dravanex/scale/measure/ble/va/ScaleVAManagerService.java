package com.dravanex.scale.measure.ble.va;

import android.content.Context;

import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;

import java.util.List;

/**
 * Stands in for the scale SDK's user-scale connection (its jar is not in the first commit). It
 * talks to a scale over Bluetooth, which is not done here: connecting does nothing and every
 * command reports failure.
 */
public class ScaleVAManagerService {
    private static ScaleVAManagerService instance;

    public static synchronized ScaleVAManagerService getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleVAManagerService();
        }
        return instance;
    }

    public void startConnect(Context context, BleScale scale, BleUser user) {
    }

    public void stopConnect() {
    }

    public boolean deleteUser(List<Integer> userIndexes) {
        return false;
    }

    public boolean switchUser(BleUser user) {
        return false;
    }

    public boolean identifyWeight(double weight) {
        return false;
    }

    public boolean setFatMeasurementSwitch(boolean open, boolean measureFat) {
        return false;
    }

    public boolean setBabyCarryingModelSwitch(boolean open) {
        return false;
    }
}
