/*
 * Two paired bar values and colors, both scaled against maxValue.
 */
package com.norvidor.zheb.view.chart;

public class BarData {
    public float barValue1;
    public int barColor1;
    public float barValue2;
    public int barColor2;
    public float maxValue;
}
