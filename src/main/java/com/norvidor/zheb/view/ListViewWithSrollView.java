/*
 * A ListView that reports the full height of all its rows, so a scrolling parent can hold it
 * without it scrolling itself.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 解决scrollview和listview冲突问题
 */
public class ListViewWithSrollView extends ListView {
    public ListViewWithSrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ListViewWithSrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewWithSrollView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits the 30 bits a MeasureSpec keeps for
        // size; AT_MOST lets the list grow to its content.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
