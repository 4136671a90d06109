package com.qn.device.constant;

/**
 * Stands in for the scale SDK's phone-Bluetooth states (its jar is not in the first commit). The
 * ordinal is what QNBleApi.getCurSystemBleState returns, so the order is part of the API.
 */
public enum QNBLEState {
    Unknown,
    Resetting,
    Unsupported,
    Unauthiorized,
    PoweredOff,
    PoweredOn
}
