/*
 * Stand-in for com.zackratos.ultimatebarx (bean.BarBackground): what is drawn behind a system bar,
 * a colour, a colour resource or a drawable resource (the last one set wins).
 */
package com.zackratos.ultimatebarx.ultimatebarx.bean;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public final class BarBackground {

    static final int NONE = -1;

    private int color = NONE;
    private int colorRes = NONE;
    private int drawableRes = NONE;
    private boolean colorSet = false;

    /** The system's own bar colour. */
    public void defaultBg() {
        color = NONE;
        colorSet = false;
        colorRes = NONE;
        drawableRes = NONE;
    }

    public void transparent() {
        setColor(Color.TRANSPARENT);
    }

    public void setColor(@ColorInt int color) {
        defaultBg();
        this.color = color;
        this.colorSet = true;
    }

    public void setColorRes(@ColorRes int colorRes) {
        defaultBg();
        this.colorRes = colorRes;
    }

    public void setDrawableRes(@DrawableRes int drawableRes) {
        defaultBg();
        this.drawableRes = drawableRes;
    }

    public boolean hasColor() {
        return colorSet;
    }

    public int getColor() {
        return color;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public boolean isDefault() {
        return !colorSet && colorRes == NONE && drawableRes == NONE;
    }

    void copyFrom(BarBackground other) {
        color = other.color;
        colorSet = other.colorSet;
        colorRes = other.colorRes;
        drawableRes = other.drawableRes;
    }
}
