/*
 * Static entry points that route scale commands to ScaleNewWspServiceManager: every method looks
 * the manager up with getInstance(context), forwards its arguments and returns the manager's
 * boolean where the signature has one. The class holds no fields, so connection state lives in the
 * manager. start hands over the scale and user to begin a connection, and stop ends it.
 */
package com.dravanex.scale.wsp.ble;

import android.content.Context;

import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.wsp.model.fuction.ScaleUserGoal;

import java.util.List;

public class ScaleNewWspService {

    public static boolean deleteUser(Context context, List<Integer> userList) {
        return ScaleNewWspServiceManager.getInstance(context).deleteUser(userList);
    }

    public static boolean identifyWeight(Context context, Double measureWeight) {
        return ScaleNewWspServiceManager.getInstance(context).identifyWeight(measureWeight);
    }

    public static boolean isConnected(Context context) {
        return ScaleNewWspServiceManager.getInstance(context).isConnected();
    }

    public static void searchWifi(Context context) {
        ScaleNewWspServiceManager.getInstance(context).searchWifi();
    }

    public static boolean setGoal(Context context, ScaleUserGoal userGoal) {
        return ScaleNewWspServiceManager.getInstance(context).setGoal(userGoal);
    }

    public static void start(Context context, BleScale bleScale, BleUser bleUser) {
        // The context is passed twice: once to find the manager and once to the connect call
        // itself.
        ScaleNewWspServiceManager.getInstance(context).startConnect(context, bleScale, bleUser);
    }

    public static void stop(Context context) {
        ScaleNewWspServiceManager.getInstance(context).stopConnect();
    }

    public static boolean switchHoldBabyMode(Context context, boolean isOpen) {
        return ScaleNewWspServiceManager.getInstance(context).switchHoldBabyMode(isOpen);
    }
}
