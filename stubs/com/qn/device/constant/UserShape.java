package com.qn.device.constant;

/**
 * Stands in for the scale SDK's body shapes (its jar is not in the first commit); only "none" is
 * named by the callers. The ordinal is written into parcels.
 */
public enum UserShape {
    SHAPE_NONE(0);

    private final int code;

    UserShape(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
