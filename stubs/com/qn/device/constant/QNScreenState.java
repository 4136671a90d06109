package com.qn.device.constant;

/**
 * Stands in for the scale SDK's screen states (its jar is not in the first commit). The ordinal is
 * written into parcels, so the order is part of the format.
 */
public enum QNScreenState {
    OPEN,
    CLOSE,
    NEW_MODE_OPEN,
    NEW_MODE_CLOSE
}
