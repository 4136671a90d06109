package com.dravanex.scale.decoder;

import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.ScaleMeasuredBean;

/**
 * Stands in for the scale SDK's measuring callback (its jar is not in the first commit): the events
 * every MeasureDecoder raises.
 */
public interface MeasureCallback {
    void onMeasureStateChange(int state);

    void getStableWeightData(double weight, int sampleData);

    void onGetRealTimeWeight(double normalWeight, double pseudoWeight);

    void onGetData(ScaleMeasuredBean measuredBean, BleScale scale);
}
