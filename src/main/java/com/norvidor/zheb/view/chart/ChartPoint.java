/*
 * Holds one chart value with its range, colours and display text, a hit rectangle and tags for
 * callers.
 */
package com.norvidor.zheb.view.chart;

import android.graphics.Rect;

import java.util.HashMap;

public class ChartPoint {
    public float ponitValue;
    public float maxValue;
    public float minValue = 0;
    public int pointColor;
    public int lineColor;
    public String showVaule;
    /**
     * LineChartView sets this while drawing and tests taps against it in its onClick.
     */
    protected Rect rect = new Rect();
    private Object mTag;
    private HashMap<Integer, Object> mTagMap = new HashMap<>();

    public Rect getRect() {
        return this.rect;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object t) {
        mTag = t;
    }

    public Object getTag(int key) {
        return mTagMap.get(key);
    }

    public void setTag(int key, Object t) {
        mTagMap.put(key, t);
    }

}
