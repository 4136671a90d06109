package com.qn.device.constant;

/**
 * Stands in for the scale SDK's tape-ruler units (its jar is not in the first commit).
 */
public enum QNBleRulerUnit {
    QNBleRulerUnitCM,
    QNBleRulerUnitIN
}
