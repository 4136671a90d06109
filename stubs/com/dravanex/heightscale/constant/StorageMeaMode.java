package com.dravanex.heightscale.constant;

/**
 * Stands in for the height-scale SDK's StorageMeaMode (its jar is not in the first commit): the measuring mode of a stored height-scale record.
 * The code is the byte on the wire; the ordinal is written into parcels. The byte values are this
 * stand-in's own, since no file shows them.
 */
public enum StorageMeaMode {
    WEIGHT(0), FAT(1);

    private final int code;

    StorageMeaMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The constant for a byte from the scale, or null for a byte this SDK does not know. */
    public static StorageMeaMode createStorageMeaMode(byte code) {
        for (StorageMeaMode mode : values()) {
            if (mode.code == (code & 0xff)) {
                return mode;
            }
        }
        return null;
    }
}
