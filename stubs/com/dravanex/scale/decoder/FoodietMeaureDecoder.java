package com.dravanex.scale.decoder;

import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;

import java.util.UUID;

/**
 * Stands in for the scale SDK's base kitchen-scale decoder (its jar is not in the first commit):
 * holds the scale, the user and the callback, and the last state and version seen.
 */
public abstract class FoodietMeaureDecoder {
    protected BleScale mScale;
    protected BleUser mUser;
    protected FoodMeasureCallback mCallback;
    protected int mBleState;
    protected int scaleVersion;

    public FoodietMeaureDecoder(BleScale scale, BleUser user, FoodMeasureCallback callback) {
        this.mScale = scale;
        this.mUser = user;
        this.mCallback = callback;
    }

    public abstract void doOnDestroy();

    public abstract void decodeData(byte[] decodeByte, ScanResult scanResult);

    public abstract void decodeData(UUID uuid, byte[] bytes);
}
