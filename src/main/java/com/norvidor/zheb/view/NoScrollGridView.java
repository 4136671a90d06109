/*
 * A GridView that measures to the full height of its content, so it does not scroll inside a
 * scrolling parent, and can draw divider lines over its cells after the children are drawn. The
 * mode set through setDrawSpiteLineMode picks bottom lines, right lines, both or none, and the
 * line color has a built-in default that can be replaced.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 去除滚动条和多余的下边框
 */
public class NoScrollGridView extends GridView {

    public static final int MODE_NONE = -1;
    public static final int MODE_BOTH = 0;
    public static final int MODE_HRIZONTAL = 1;
    public static final int MODE_VERTICAL = 2;

    private int mDrawMode = MODE_NONE;
    private int mSpliteLineColor = 0;

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpliteLineColor = Color.parseColor("#e8eced");
    }

    public NoScrollGridView(Context context) {
        super(context);
        mSpliteLineColor = Color.parseColor("#e8eced");
    }

    /**
     * 设置GridView的分割线
     *
     * @param drawSpiteLineMode NONE/BOTH/HRIZONTAL/VERTICAL
     */
    public void setDrawSpiteLineMode(int drawSpiteLineMode) {
        this.mDrawMode = drawSpiteLineMode;
    }

    /**
     * set the spiteLine color
     *
     * @param spiteLineColorRes the spiteLine color
     */
    public void setSpiteLineColor(int spiteLineColorRes) {
        // The value goes straight to Paint.setColor, so it must be a color int, not a resource id.
        this.mSpliteLineColor = spiteLineColorRes;
    }

    /**
     * 设置不滚动
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a MeasureSpec can carry, with AT_MOST, makes the grid take the height
        // of all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mDrawMode == MODE_NONE) {
            return;
        }
        if (getChildAt(0) == null) {
            return;
        }
        View localView0 = getChildAt(0);// 第一个Item
        // Assumes equal-width cells filling the width, ignoring spacing: 1080 wide with 360-wide
        // cells gives 3 columns.
        int columnsCount = getWidth() / localView0.getWidth();// 根据itemSize获取列数
        int count = getChildCount();
        Paint localPaint = new Paint();
        localPaint.setStyle(Paint.Style.STROKE);
        // 设置分割线的颜色
        localPaint.setColor(mSpliteLineColor);
        // 遍历所有的Item
        for (int i = 0; i < count; i++) {
            View localView1 = getChildAt(i);// 每个item的view
            // Cells in the last column get only a bottom line, cells in an unfilled last row only
            // a right line, and all others both; with 7 cells in 3 columns, cells 3 and 6 take the
            // first case and cell 7 the second.
            if ((i + 1) % columnsCount == 0) {
                // 画底边框线
                if (mDrawMode == MODE_BOTH || mDrawMode == MODE_HRIZONTAL) {
                    canvas.drawLine(localView1.getLeft(),
                            localView1.getBottom(), localView1.getRight(),
                            localView1.getBottom(), localPaint);
                }
            } else if ((i + 1) > (count - count % columnsCount)) {
                // 画右边分割线
                if (mDrawMode == MODE_BOTH || mDrawMode == MODE_VERTICAL) {
                    canvas.drawLine(localView1.getRight(), localView1.getTop(),
                            localView1.getRight(), localView1.getBottom(),
                            localPaint);
                }
            } else {
                // 画底边框线、右分割线
                if (mDrawMode == MODE_BOTH || mDrawMode == MODE_VERTICAL) {
                    canvas.drawLine(localView1.getRight(), localView1.getTop(),
                            localView1.getRight(), localView1.getBottom(),
                            localPaint);
                }
                if (mDrawMode == MODE_BOTH || mDrawMode == MODE_HRIZONTAL) {
                    canvas.drawLine(localView1.getLeft(),
                            localView1.getBottom(), localView1.getRight(),
                            localView1.getBottom(), localPaint);
                }
            }
        }
        // For a partial last row, draws one vertical line per missing cell, at the last cell's
        // right edge plus whole cell widths, spanning that row's height.
        if (count % columnsCount != 0) {
            // 画最后一列竖直分割线
            for (int j = 0; j < (columnsCount - count % columnsCount); j++) {
                View lastView = getChildAt(count - 1);
                if (mDrawMode == MODE_BOTH || mDrawMode == MODE_VERTICAL) {
                    canvas.drawLine(lastView.getRight()
                                    + lastView.getWidth() * j, lastView.getTop(),
                            lastView.getRight() + lastView.getWidth() * j,
                            lastView.getBottom(), localPaint);
                }
            }
        }
    }

}
