package com.galmenix.android.sdk.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Stand-in for the SDK's loading spinner (vendor code not in the first commit): an indeterminate
 * progress bar that spins between start() and stop(), of the size setSize gives.
 */
public class HHLoadingView extends ProgressBar {
    public HHLoadingView(Context context) {
        this(context, null);
    }

    public HHLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void setSize(int size) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (null != lp) {
            lp.width = size;
            lp.height = size;
            setLayoutParams(lp);
        }
    }

    public void start() {
        setIndeterminate(true);
        setVisibility(VISIBLE);
    }

    public void stop() {
        setIndeterminate(false);
    }
}
