/*
 * Holds chart layout sizes in base units and returns them scaled to the screen. Widths, radii and
 * paddings on the left and right use the horizontal factor, while heights, top and bottom paddings
 * and text size use the vertical one. The interval getters combine the scaled paddings with the
 * view size and the public point count and zoom fields.
 */
package com.norvidor.zheb.view.chart;

import android.graphics.Color;
import android.graphics.Rect;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;

public class ChartConfig {
    /**
     * 每个页面点数目
     */
    public int mCountPointXPerPage = 6;
    /**
     * 每个页面y轴点数目（已废弃）
     */
    @Deprecated
    private int mCountPointYPerPage = 7;
    /**
     * 刻度字体大小
     */
    public int mTickValueSize = 20;
    /**
     * 标度与标值Padding的值
     */
    public int mTickValuePadding = 10;
    /**
     * 标度线长度
     */
    public int mTickLineLength = 15;
    /**
     * 点画点大小
     */
    public int mChartPointRadius = 8;

    /**
     * 点测量半径大小
     */
    public int mChartPointHitRadius = 20;

    public int mMarginAxisY = 20;

    public int mBarWidth = 20;

    public int mAxisLineColor = Color.DKGRAY;

    /**
     * Padding around the plotting area in base units, by default left 100, top 10, right 50 and
     * bottom 45.
     */
    public Rect mAxisPaddingRect;
    private float mScaleX = 1.0f;
    private float mScaleY = 1.0f;

    /**
     * 初始默认缩放比
     */
    public float mZoom = 1.0f;

    public ChartConfig() {
        super();
        mAxisPaddingRect = new Rect();
        mAxisPaddingRect.left = 100;
        mAxisPaddingRect.top = 10;
        mAxisPaddingRect.right = 50;
        mAxisPaddingRect.bottom = 45;
        // Both factors are read once here, so later changes in ResolutionUtils have no effect on
        // this instance.
        mScaleX = ResolutionUtils.getScaleWidth();
        mScaleY = ResolutionUtils.getScaleHeight();
    }

    public int getAxisHeight(int height) {
        return height - this.getAxisPaddingTop() - this.getAxisPaddingBottom();
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public int getAxisPaddingBottom() {
        return (int) (mAxisPaddingRect.bottom * mScaleY);
    }

    public int getAxisPaddingLeft() {
        return (int) (mAxisPaddingRect.left * mScaleX);
    }

    public int getAxisPaddingRight() {
        return (int) (mAxisPaddingRect.right * mScaleX);
    }

    public int getAxisPaddingTop() {
        return (int) (mAxisPaddingRect.top * mScaleY);
    }

    public int getAxisWidth(int width) {
        return width - this.getAxisPaddingLeft() - this.getAxisPaddingRight();
    }

    public float getAxisXInterval(int width) {
        // At width 1080 and factor 1.0, the axis width is 1080-100-50 = 930, and 930/6 = 155 per
        // point, then multiplied by mZoom. A point count of 0 falls back to 100 before zoom.
        return ((mCountPointXPerPage != 0 ? this.getAxisWidth(width) * 1.0f / mCountPointXPerPage : 100f)) * mZoom;
    }

    @Deprecated
    public float getAxisYInterval(int height) {
        return mCountPointYPerPage != 0 ? this.getAxisHeight(height) * 1.0f / mCountPointYPerPage : 100f;
    }

    public float getAxisYInterval(int height, int labelCount) {
        // At height 600 and factor 1.0, the axis height is 600-10-45 = 545; with 5 labels each
        // interval is 109, and a label count of 0 gives 100.
        return labelCount != 0 ? this.getAxisHeight(height) * 1.0f / labelCount : 100f;
    }

    public int getBarWidth() {
        return (int) (mBarWidth * mScaleX);
    }

    public int getChartPointHitRadius() {
        return (int) (mChartPointHitRadius * mScaleX);
    }

    public int getChartPointRadius() {
        return (int) (mChartPointRadius * mScaleX);
    }

    public int getCountPointXPerPage() {
        return mCountPointXPerPage;
    }

    @Deprecated
    public int getCountPointYPerPage() {
        return mCountPointYPerPage;
    }

    public int getMarginAxisY() {
        return (int) (mMarginAxisY * mScaleX);
    }

    public int getTickLineLength() {
        return (int) (mTickLineLength * mScaleX);
    }

    public int getTickValuePadding() {
        return (int) (mTickValuePadding * mScaleX);
    }

    public int getTickValueSize() {
        return (int) (mTickValueSize * mScaleY);
    }
}
