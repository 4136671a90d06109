package com.qn.device.constant;

/**
 * Stands in for the scale SDK's area types (its jar is not in the first commit). Asia has code 0,
 * the default of QNUserScaleConfig's area field.
 */
public enum QNAreaType {
    AreaTypeAsia(0);

    private final int code;

    QNAreaType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
