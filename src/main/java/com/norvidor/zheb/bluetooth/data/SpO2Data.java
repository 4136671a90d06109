package com.norvidor.zheb.bluetooth.data;

/**
 * One blood-oxygen reading of the oximeter: SpO2 in percent, pulse rate, perfusion index, and
 * whether the finger sensor reported a valid state.
 */
public class SpO2Data extends BTData {

    private static final long serialVersionUID = 1L;
    private int spO2;
    private int pr;
    private float pi;
    private boolean status;

    public SpO2Data(int spO2, int pr, float pi, boolean status) {
        this.spO2 = spO2;
        this.pr = pr;
        this.pi = pi;
        this.status = status;
    }

    public int getSpO2() {
        return spO2;
    }

    public int getPR() {
        return pr;
    }

    public float getPI() {
        return pi;
    }

    public boolean isStatus() {
        return status;
    }
}
