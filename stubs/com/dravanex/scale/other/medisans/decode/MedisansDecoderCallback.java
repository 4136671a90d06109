package com.dravanex.scale.other.medisans.decode;

import com.dravanex.scale.other.medisans.model.MedisansMesureData;
import com.dravanex.scale.other.medisans.model.MedisansScaleUser;

/**
 * Stands in for the Medisans scale SDK's decoder callback (its jar is not in the first commit).
 */
public interface MedisansDecoderCallback {
    void onMeasureStateChange(int state);

    void onGetRealTimeWeight(double weight);

    void getStableWeightData(double weight, int precision);

    void onGetMeasureData(MedisansScaleUser user, MedisansMesureData data);

    void onWriteBleData(byte[] data);
}
