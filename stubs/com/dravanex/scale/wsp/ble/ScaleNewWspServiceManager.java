package com.dravanex.scale.wsp.ble;

import android.content.Context;

import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.wsp.model.fuction.ScaleUserGoal;

import java.util.List;

/**
 * Stands in for the scale SDK's newer Wi-Fi-scale connection (its jar is not in the first commit).
 * It talks to a scale over Bluetooth, which is not done here: connecting does nothing, it is never
 * connected and every command reports failure.
 */
public class ScaleNewWspServiceManager {
    private static ScaleNewWspServiceManager instance;

    public static synchronized ScaleNewWspServiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleNewWspServiceManager();
        }
        return instance;
    }

    public void startConnect(Context context, BleScale scale, BleUser user) {
    }

    public void stopConnect() {
    }

    public void searchWifi() {
    }

    public boolean isConnected() {
        return false;
    }

    public boolean deleteUser(List<Integer> userIndexes) {
        return false;
    }

    public boolean identifyWeight(Double weight) {
        return false;
    }

    public boolean setGoal(ScaleUserGoal goal) {
        return false;
    }

    public boolean switchHoldBabyMode(boolean open) {
        return false;
    }
}
