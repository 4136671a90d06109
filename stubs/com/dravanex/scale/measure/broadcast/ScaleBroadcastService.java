package com.dravanex.scale.measure.broadcast;

import android.content.Context;

import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;

/**
 * Stands in for the scale SDK's broadcast-scale service (its jar is not in the first commit). It
 * listens to a scale's advertisements, which is not done here: starting and stopping do nothing.
 */
public class ScaleBroadcastService {
    public static void start(Context context, BleScale scale, BleUser user, boolean notCheckGps) {
    }

    public static void stop(Context context) {
    }
}
