package com.dravanex.scale.other.medisans.constant;

/**
 * Stands in for the Medisans scale SDK's record types (its jar is not in the first commit): a
 * stored record or the final one of a measurement.
 */
public enum MedisansDataType {
    STORAGE,
    END
}
