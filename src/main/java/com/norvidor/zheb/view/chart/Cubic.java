package com.norvidor.zheb.view.chart;

/**
 * One segment of a cubic spline in the parameter u (0 to 1): a + b*u + c*u^2 + d*u^3.
 */
public class Cubic {

    private final float a;
    private final float b;
    private final float c;
    private final float d;

    public Cubic(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** The segment's value at u. */
    public float eval(float u) {
        return ((d * u + c) * u + b) * u + a;
    }
}
