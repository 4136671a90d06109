package com.norvidor.zheb.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image of the step-count screen's distance figure; shows the image the layout or code gives it.
 */
public class StepCountView extends AppCompatImageView {

    public StepCountView(Context context) {
        super(context);
    }

    public StepCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
