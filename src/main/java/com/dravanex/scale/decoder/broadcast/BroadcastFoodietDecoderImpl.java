/*
 * Turns each broadcast packet from a food scale into one FoodMeasureCallback call.
 * BaseBroadcastData parses the raw bytes, and a null result drops the packet. Otherwise the
 * decoder stores the device-type bit and unit in its own ScaleInfo, and tells the global
 * real-scale-info listener only when the unit changes. It then forwards weight, tare, sign,
 * overload and stability flags, scale version and a unit ratio to the callback.
 */
package com.dravanex.scale.decoder.broadcast;

import android.content.Context;

import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.scale.config.RealScaleInfoListener;
import com.dravanex.scale.config.RealScaleInfoManager;
import com.dravanex.scale.decoder.FoodMeasureCallback;
import com.dravanex.scale.decoder.FoodietMeaureDecoder;
import com.dravanex.scale.model.BaseBroadcastData;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleInfo;

import java.util.ArrayList;
import java.util.UUID;

public class BroadcastFoodietDecoderImpl extends FoodietMeaureDecoder {
    public static final String TAG = "BroadcastFoodietDecoderImpl";

    private Context mCtx;
    private final ArrayList<Integer> mSupportUnitList = new ArrayList<>();
    private ScaleInfo mScaleInfo;
    private FoodMeasureCallback foodMeasureCallback;

    /**
     * The scale category is copied into mScaleInfo once here, and decodeData fills in device type
     * and unit on that same object.
     */
    public BroadcastFoodietDecoderImpl(Context context, BleScale bleScale
            , BleUser bleUser, FoodMeasureCallback callback) {
        super(bleScale, bleUser, callback);
        mCtx = context;
        mScaleInfo = new ScaleInfo();
        mScaleInfo.setScaleCategory(bleScale.getScaleCategory());
        foodMeasureCallback = callback;
        mBleState = 0;
    }

    @Override
    public void doOnDestroy() {

    }

    @Override
    public void decodeData(byte[] decodeByte, ScanResult scanResult) {
        BaseBroadcastData data = BaseBroadcastData.buildData(decodeByte, 123);
        if (data == null) {
            return;
        }
        // Bit 4 of byte 10 is read straight from the raw array rather than from the parsed data;
        // e.g. 0x10 gives 1 and 0x0F gives 0.
        int deviceType = (decodeByte[10] >> 4) & 1;
        mScaleInfo.setBroadCastDeviceType(deviceType);
        int unit = data.getUnitType();
        //厂商回调
        RealScaleInfoListener listener = RealScaleInfoManager.getInstance().getRealScaleInfoListener();
        if (listener != null && mScaleInfo != null) {
            // The new unit is saved before the listener call, so the listener reads it from
            // mScaleInfo, and repeats of the same unit do not fire again.
            if (mScaleInfo.getScaleUnit() != unit) {
                mScaleInfo.setScaleUnit(unit);
                listener.onScaleInfo(mScaleInfo);
            }
        }
        scaleVersion = data.getScaleVersion();
        double weight = data.getWeight();
        boolean isPeeled = data.isPeel();
        boolean isNegative = data.isNegative();
        boolean isOverload = data.isOverload();
        boolean isStable = data.isSteady();
        double weightRatio = data.getWeightRadio();
        // A fresh copy of mSupportUnitList is passed each time, so the callback cannot change the
        // decoder's list.
        foodMeasureCallback.getFoodScaleData(isPeeled, isNegative,isOverload, weight, scaleVersion, isStable, scanResult
                , weightRatio, false, false,
                false, new ArrayList<>(mSupportUnitList), 0.0, getCurUnitRatio(unit),
                false, false, 0, 5);
    }

    @Override
    public void decodeData(UUID uuid, byte[] bytes) {

    }

    /**
     * Unit codes 3 and 4 map to 1 and every other code to 0; e.g. unit 4 gives 1 and unit 1 gives
     * 0.
     */
    private int getCurUnitRatio(int unit) {
        if (unit == 3 || unit == 4) {
            return 1;
        }
        return 0;
    }
}
