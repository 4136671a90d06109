package com.qn.device.out;

import com.qn.device.constant.QNBleRulerUnit;

/**
 * Stands in for the scale SDK's tape-ruler reading (its jar is not in the first commit).
 */
public class QNBleRulerData {
    private double value;
    private QNBleRulerUnit unit;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public QNBleRulerUnit getUnit() {
        return unit;
    }

    public void setUnit(QNBleRulerUnit unit) {
        this.unit = unit;
    }
}
