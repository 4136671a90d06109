package com.dravanex.scale.adapter;

import com.dravanex.scale.model.BleScaleData;

/**
 * Stands in for the scale SDK's default levels (its jar is not in the first commit). The level
 * bands the scale expects are shown by no file, so every reading is given level 0.
 */
public class DefaultFatAndBmiLevelAdapter implements FatAndBmiLevelAdapter {
    @Override
    public int getBodyfatLevel(BleScaleData data) {
        return 0;
    }

    @Override
    public int getBmiLevel(BleScaleData data) {
        return 0;
    }
}
