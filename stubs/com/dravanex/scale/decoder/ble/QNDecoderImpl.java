package com.dravanex.scale.decoder.ble;

import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;

import java.util.UUID;

/**
 * Stands in for the scale SDK's decoder of its Bluetooth scales (its jar is not in the first
 * commit). The scales' byte protocol is shown by no file, so notifications are taken and nothing
 * is decoded or sent; what the scale measures is what a run hands to measured, which hands it on
 * to the callback as a finished measurement.
 */
public class QNDecoderImpl implements QNDecoder {
    protected final BleScale scale;
    protected final BleUser user;
    protected final QNDecoderCallback callback;

    public QNDecoderImpl(BleScale scale, BleUser user, QNDecoderCallback callback) {
        this.scale = scale;
        this.user = user;
        this.callback = callback;
    }

    @Override
    public void decode(UUID uuid, byte[] data) {
    }

    /** Would send the body-fat and BMI levels to the scale's display; the frame is not known. */
    public void sendFatAndBmiLevel(UUID uuid, double bodyfat, int bodyfatLevel, double bmi, int bmiLevel) {
    }

    /** A measurement of the scale, for the user this decoder works for. */
    public void measured(BleScaleData data) {
        ScaleMeasuredBean bean = new ScaleMeasuredBean();
        bean.setData(data);
        bean.setUser(user);
        callback.onGetData(bean, scale);
    }
}
