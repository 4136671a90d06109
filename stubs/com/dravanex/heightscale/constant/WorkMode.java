package com.dravanex.heightscale.constant;

/**
 * Stands in for the height-scale SDK's WorkMode (its jar is not in the first commit): the measuring mode of a height scale (weight only, or with body fat).
 * The code is the byte on the wire; the ordinal is written into parcels. The byte values are this
 * stand-in's own, since no file shows them.
 */
public enum WorkMode {
    WEIGHT(0), FAT(1);

    private final int code;

    WorkMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The constant for a byte from the scale, or null for a byte this SDK does not know. */
    public static WorkMode createWorkMode(byte code) {
        for (WorkMode mode : values()) {
            if (mode.code == (code & 0xff)) {
                return mode;
            }
        }
        return null;
    }
}
