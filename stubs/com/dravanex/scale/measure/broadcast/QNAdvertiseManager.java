package com.dravanex.scale.measure.broadcast;

import android.content.Context;

import com.dravanex.scale.decoder.AdvertiseStatusCallback;

/**
 * Stands in for the scale SDK's Bluetooth advertiser that sets a broadcast scale's unit (its jar is
 * not in the first commit). Advertising is not done here, so every request reports failure.
 */
public class QNAdvertiseManager {
    private final AdvertiseStatusCallback callback;

    private QNAdvertiseManager(AdvertiseStatusCallback callback) {
        this.callback = callback;
    }

    public static QNAdvertiseManager getInstance(AdvertiseStatusCallback callback) {
        return new QNAdvertiseManager(callback);
    }

    /** Nothing is advertising, so there is nothing to stop. */
    public static void stop(Context context) {
    }

    public void advertise(Context context, String mac, String modelId, int unit) {
        if (callback != null) {
            callback.onStartFailure();
        }
    }
}
