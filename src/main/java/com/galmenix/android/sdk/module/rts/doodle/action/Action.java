/*
 * Base for one pen stroke: the constructor records the first point as both start and stop, with
 * color and size. Subclasses get later points in onMove and paint onto a Canvas in onDraw, while
 * onStart does nothing by default.
 */
package com.galmenix.android.sdk.module.rts.doodle.action;

import android.graphics.Canvas;

/**
 * 画笔事件
 */
public abstract class Action {
    protected float startX;
    protected float startY;
    protected float stopX;
    protected float stopY;
    protected int color;
    protected int size;

    public Action(float x, float y, int color, int size) {
        startX = x;
        startY = y;
        stopX = x;
        stopY = y;
        this.color = color;
        this.size = size;
    }

    public abstract void onDraw(Canvas canvas);

    public void onStart(Canvas canvas) {
    }

    public abstract void onMove(float x, float y);

    public boolean isSequentialAction() {
        return false;
    }
}
