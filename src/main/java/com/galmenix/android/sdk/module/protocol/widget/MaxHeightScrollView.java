/*
 * ScrollView whose height is capped at half the screen height, so long text scrolls instead of
 * stretching its parent.
 */
package com.galmenix.android.sdk.module.protocol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {
    private Context mContext;

    public MaxHeightScrollView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Kept only to reach the window service in onMeasure.
        this.mContext = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            // Replaces whatever spec the parent passed with AT_MOST half the display: on a 1920 px
            // tall screen the view measures at most 960 px. If reading the display fails, the
            // parent's original spec is used.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height/2,View.MeasureSpec.AT_MOST);
        }catch (Exception e ) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
