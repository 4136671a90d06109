/*
 * Relative layout that lays out its children in a square whose side is the measured width.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class HHSquareLayout extends RelativeLayout {
    public HHSquareLayout(Context context) {
        super(context);
    }

    public HHSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HHSquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 yields the spec size for exact or at-most specs and 0 when
        // unspecified, so an unspecified width gives a 0 by 0 square.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        final int size = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        super.onMeasure(size, size);
    }
}
