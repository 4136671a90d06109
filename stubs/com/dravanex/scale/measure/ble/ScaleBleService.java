package com.dravanex.scale.measure.ble;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.scale.constant.DecoderConst;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;

/**
 * Stands in for the scale SDK's Bluetooth-scale connection service (its jar is not in the first
 * commit): a plain stand-in for the scale. start takes the scale and user to measure for; the
 * scale's byte protocol is shown by no file, so what the scale measures is what a run hands to
 * measured, which sends it on as the SDK's local broadcast of a finished measurement
 * (DataEventReceiver reads it). The fat-measuring switch is a scale command and reports failure.
 */
public class ScaleBleService {
    private static Context sContext;
    private static BleScale sScale;
    private static BleUser sUser;

    public static void start(Context context, BleScale scale, BleUser user) {
        sContext = context.getApplicationContext();
        sScale = scale;
        sUser = user;
    }

    public static void stop(Context context) {
        sScale = null;
        sUser = null;
    }

    public static boolean setMeasureFatMode(Context context, boolean open) {
        return false;
    }

    /** A measurement of the started scale; false when none is started. */
    public static boolean measured(BleScaleData data) {
        if (sScale == null || data == null) {
            return false;
        }
        data.setMac(sScale.getMac());
        ScaleMeasuredBean bean = new ScaleMeasuredBean();
        bean.setData(data);
        bean.setUser(sUser);
        Intent intent = new Intent(DecoderConst.BROADCAST_GET_REAL_TIME_DATA);
        intent.putExtra(DecoderConst.EXTRA_MEASURED_DATA, bean);
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", sScale.getMac());
        return LocalBroadcastManager.getInstance(sContext).sendBroadcast(intent);
    }
}
