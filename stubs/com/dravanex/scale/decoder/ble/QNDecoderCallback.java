package com.dravanex.scale.decoder.ble;

import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.ScaleMeasuredBean;
import java.util.List;
import java.util.UUID;

/**
 * Stands in for the scale SDK's decoder callback (its jar is not in the first commit): the events a
 * scale decoder raises, as QNBleProtocolHandler implements them.
 */
public interface QNDecoderCallback {
    void onWriteBleData(UUID uuid, byte[] bytes);
    void onWriteModelData(UUID uuid, byte[] bytes);
    void onWriteScaleData(UUID uuid, byte[] bytes);
    void getWriteScaleModel(String scaleMac, String scaleModelName);
    void isHeartRateScale(boolean isSupportHeart);
    void writeScaleModelFail();
    void writeScaleModelSuccess();
    void getHardwareVersion(int hardwareVersion);
    boolean isHoltek();
    void readBattery(UUID uuid);
    void readSn();
    void onSetScaleMeasureFatResult(boolean measureFatSuc);
    boolean setMeasureFatMode(Boolean measureFat);
    void getScaleInfo(int status, int power);
    void getStableWeightData(double weightKg, int sampleData);
    void onEndAutomation(int type);
    void onGetSupportUnitList(byte[] supportUnitList);
    void onGetData(ScaleMeasuredBean item, BleScale scale);
    void onGetDataNoCalc(ScaleMeasuredBean item);
    void onGetStoreData(List<ScaleMeasuredBean> items);
    void onGetSn(String sn);
    void onGetRealTimeWeight(double normalWeight, double pseudoWeight);
    void onGetRealTimeWeight(double normalWeight, double pseudoWeight, int status);
    void onGetBatteryInfo(int power);
    void onNeedSetFatAndBmiLevel(UUID uuid, ScaleMeasuredBean scaleMeasuredBean);
    void onMeasureStateChange(int state);
}
