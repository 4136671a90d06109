package com.qn.device.constant;

/**
 * Stands in for the scale SDK's display module types (its jar is not in the first commit). The
 * ordinal is written into parcels, so the order is part of the format.
 */
public enum QNDisplayModuleType {
    DEFAULT,
    SIMPLE
}
