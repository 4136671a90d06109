/*
 * Stand-in for com.zackratos.ultimatebarx (bean.BarConfig): the settings of one system bar,
 * whether content is laid out below it (fitWindow), whether its icons are dark (light), and its
 * background (lvlBackground: the one used where dark icons are not available).
 */
package com.zackratos.ultimatebarx.ultimatebarx.bean;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public final class BarConfig {

    private boolean fitWindow = true;
    private boolean light = false;
    private final BarBackground background = new BarBackground();
    private final BarBackground lvlBackground = new BarBackground();

    @NonNull
    public static BarConfig newInstance() {
        return new BarConfig();
    }

    /** Content under the bar, bar transparent. */
    public void transparent() {
        fitWindow = false;
        background.transparent();
        lvlBackground.transparent();
    }

    public boolean getFitWindow() {
        return fitWindow;
    }

    public void setFitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
    }

    public boolean getLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    @NonNull
    public BarBackground getBackground() {
        return background;
    }

    @NonNull
    public BarBackground getLvlBackground() {
        return lvlBackground;
    }

    public void setColor(@ColorInt int color) {
        background.setColor(color);
    }

    public void setColorRes(@ColorRes int colorRes) {
        background.setColorRes(colorRes);
    }

    public void setDrawableRes(@DrawableRes int drawableRes) {
        background.setDrawableRes(drawableRes);
    }

    public void setLvlColor(@ColorInt int color) {
        lvlBackground.setColor(color);
    }

    public void setLvlColorRes(@ColorRes int colorRes) {
        lvlBackground.setColorRes(colorRes);
    }

    public void setLvlDrawableRes(@DrawableRes int drawableRes) {
        lvlBackground.setDrawableRes(drawableRes);
    }

    @NonNull
    public BarConfig copy() {
        BarConfig c = new BarConfig();
        c.fitWindow = fitWindow;
        c.light = light;
        c.background.copyFrom(background);
        c.lvlBackground.copyFrom(lvlBackground);
        return c;
    }
}
