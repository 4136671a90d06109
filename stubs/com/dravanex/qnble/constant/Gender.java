package com.dravanex.qnble.constant;

/**
 * Stands in for the scale SDK's gender (its jar is not in the first commit). The ordinal is written
 * into parcels, so the order is part of the format.
 */
public enum Gender {
    MALE,
    FEMALE
}
