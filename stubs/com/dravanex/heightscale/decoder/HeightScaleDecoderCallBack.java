package com.dravanex.heightscale.decoder;

import com.dravanex.heightscale.model.CompatHeightScaleConfigResult;
import com.dravanex.heightscale.model.HeightModeStatus;
import com.dravanex.scale.decoder.MeasureCallback;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.ScaleMeasuredBean;
import java.util.List;
import java.util.UUID;

/**
 * Stands in for the height-scale SDK's decoder callback (its jar is not in the first commit): the
 * events a height-scale decoder raises, as QNBleProtocolHandler implements them.
 */
public interface HeightScaleDecoderCallBack extends MeasureCallback {
    void onWriteScaleData(UUID uuid, byte[] bytes);
    void readBattery(UUID uuid);
    void onMeasureStateChange(int state);
    void onGetData(ScaleMeasuredBean scaleMeasuredBean, BleScale bleScale);
    void onGetStoreData(List<ScaleMeasuredBean> list);
    void onGetRealTimeWeight(double normal, double baby);
    void onGetRealTimeWeight(double normal, HeightModeStatus status);
    void getRealTimeHeight(double height, HeightModeStatus status);
    void getRealTimeHeightFail(HeightModeStatus status);
    void onGetBarCode(String barCode);
    void onSetCompatConfigResult(CompatHeightScaleConfigResult result);
    void onGetBatteryInfo(int power);
    void onGetSupportUnitList(byte[] supportUnitList);
    void onGetBarCodeFail();
    void getStableWeightData(double weight, int measureTime);
    void isHeartRateScale(boolean isSupportHeart);
}
