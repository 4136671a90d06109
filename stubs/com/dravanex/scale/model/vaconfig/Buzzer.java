package com.dravanex.scale.model.vaconfig;

/**
 * Stands in for the scale SDK's buzzer setting (its jar is not in the first commit): the code is
 * the byte sent in the 0x19 command. The ordinal is written into parcels.
 */
public enum Buzzer {
    NO_SET(0),
    ENABLE(1),
    DISABLE(2);

    private final int code;

    Buzzer(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
