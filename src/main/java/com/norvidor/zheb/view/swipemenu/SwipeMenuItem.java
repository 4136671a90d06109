/*
 * Holds one menu button's settings as plain fields. SwipeMenuLayout copies them into views when it
 * builds a row, so later setter calls do not change a row whose layout already exists.
 */
package com.norvidor.zheb.view.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * One button of a {@link SwipeMenu}: title, icon, background and width (pixels). The title size
 * is in pixels.
 */
public class SwipeMenuItem {

    private final Context context;
    private int id;
    private String title;
    private Drawable icon;
    private Drawable background;
    private int titleColor;
    private int titleSize;
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle(int resId) {
        // Looks up the string through the item's context when called and stores the result. The
        // String overload stores its argument as is.
        setTitle(context.getString(resId));
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIcon(int resId) {
        // ContextCompat resolves the drawable through the item's context and theme when called.
        // Only the resolved Drawable is kept, not the resource id.
        this.icon = ContextCompat.getDrawable(context, resId);
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setBackground(int resId) {
        this.background = ContextCompat.getDrawable(context, resId);
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    /**
     * Zero, the default, makes SwipeMenuLayout keep the TextView's own text size. Any positive
     * value is applied as raw pixels.
     */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Becomes the button's exact width and is added into the menu width, so it sets how far the
     * row can scroll.
     */
    public void setWidth(int width) {
        this.width = width;
    }
}
