package com.dravanex.scale.adapter;

import com.dravanex.scale.model.BleScaleData;

/**
 * Stands in for the scale SDK's level hook (its jar is not in the first commit): the body-fat and
 * BMI levels a scale shows for a reading.
 */
public interface FatAndBmiLevelAdapter {
    int getBodyfatLevel(BleScaleData data);

    int getBmiLevel(BleScaleData data);
}
