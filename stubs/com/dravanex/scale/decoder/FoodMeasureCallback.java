package com.dravanex.scale.decoder;

import com.dravanex.qnble.scanner.ScanResult;

import java.util.ArrayList;

/**
 * Stands in for the scale SDK's kitchen-scale callback (its jar is not in the first commit): one
 * broadcast reading of a kitchen scale with its flags.
 */
public interface FoodMeasureCallback {
    void getFoodScaleData(boolean isPeeled, boolean isNegative, boolean isOverload, double weight,
                          int scaleVersion, boolean isStable, ScanResult scanResult, double weightRatio,
                          boolean isCountDown, boolean isCountDownEnd, boolean isTimer,
                          ArrayList<Integer> supportUnitList, double milkRatio, int unitRatio,
                          boolean isBatteryLow, boolean isShutdown, int countDownTime, int precision);
}
