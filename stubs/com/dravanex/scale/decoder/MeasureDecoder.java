package com.dravanex.scale.decoder;

import android.os.Handler;
import android.os.Looper;

import com.dravanex.common.decoder.QNBaseDecoder;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;

import java.util.Date;
import java.util.UUID;

/**
 * Stands in for the scale SDK's base measuring decoder (its jar is not in the first commit): holds
 * the scale, the user and the callback, keeps the measuring state and builds readings.
 */
public abstract class MeasureDecoder implements QNBaseDecoder {
    protected BleScale mScale;
    protected BleUser mUser;
    protected MeasureCallback mCallback;
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    /** The last measuring state reported, 0 before any. */
    protected int mBleState;
    protected int scaleVersion;
    protected int bleVersion;

    public MeasureDecoder(BleScale scale, BleUser user, MeasureCallback callback) {
        this.mScale = scale;
        this.mUser = user;
        this.mCallback = callback;
    }

    @Override
    public void decode(UUID uuid, byte[] data) {
        decodeData(uuid, data);
    }

    public abstract void decodeData(UUID uuid, byte[] data);

    public abstract void doOnDestroy();

    /** Reports a new measuring state once; a repeat of the current state is not reported. */
    protected void changeMeasureState(int state) {
        if (mBleState == state) {
            return;
        }
        mBleState = state;
        if (mCallback != null) {
            mCallback.onMeasureStateChange(state);
        }
    }

    /**
     * A reading of this scale: weight, time and the two resistances (50 and 500 kHz). Resistances
     * only count when hasResistance is true.
     */
    protected BleScaleData buildData(double weight, Date measureTime, int resistance50, int resistance500,
                                     boolean hasResistance) {
        BleScaleData data = new BleScaleData();
        data.setWeight(weight);
        data.setMeasureTime(measureTime);
        if (mScale != null) {
            data.setMac(mScale.getMac());
            data.setMethod(mScale.getAlgorithm());
        }
        if (hasResistance) {
            data.setResistance50(resistance50);
            data.setResistance500(resistance500);
            data.setTrueResistance50(resistance50);
            data.setTrueResistance500(resistance500);
        }
        return data;
    }

    protected ScaleMeasuredBean buildBean(BleScaleData data, BleUser user) {
        ScaleMeasuredBean bean = new ScaleMeasuredBean();
        bean.setData(data);
        bean.setUser(user);
        return bean;
    }

    /** A weight sent as an integer count of 1/ratio kg, for example 6520 at ratio 100 is 65.2. */
    protected double decodeWeight(int raw, double ratio) {
        return raw / ratio;
    }

    /** A resistance sent in two bytes, high byte first. */
    protected int fourResTwoByte2Int(byte high, byte low) {
        return ((high & 0xff) << 8) | (low & 0xff);
    }

}
