package com.dravanex.scale.decoder.ble;

import com.dravanex.scale.config.DoubleDecoderAdapter;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;

/**
 * Stands in for the scale SDK's decoder of its dual-mode (Bluetooth and Wi-Fi) scales (its jar is
 * not in the first commit). The byte protocol is shown by no file: nothing is decoded, and Wi-Fi
 * settings cannot be sent.
 */
public class DoubleDecoderImpl extends QNDecoderImpl implements DoubleDecoderAdapter {

    public DoubleDecoderImpl(BleScale scale, BleUser user, QNDecoderCallback callback) {
        super(scale, user, callback);
    }

    @Override
    public boolean sendWIFIInfo(String ssid, String pwd, int encryptType, int scaleType) {
        return false;
    }
}
