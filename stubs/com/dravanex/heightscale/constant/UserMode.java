package com.dravanex.heightscale.constant;

/**
 * Stands in for the height-scale SDK's UserMode (its jar is not in the first commit): the user mode of a height scale.
 * The code is the byte on the wire; the ordinal is written into parcels. The byte values are this
 * stand-in's own, since no file shows them.
 */
public enum UserMode {
    NO_CHANGE(0), FAMILY(1), BUSINESS(2), BAR_CODE(3);

    private final int code;

    UserMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The constant for a byte from the scale, or null for a byte this SDK does not know. */
    public static UserMode createUserMode(byte code) {
        for (UserMode mode : values()) {
            if (mode.code == (code & 0xff)) {
                return mode;
            }
        }
        return null;
    }
}
