/*
 * Hosts caller-supplied content inside a fixed calling frame: the constructor inflates the frame
 * layout and finds its inner container, then bind swaps in the view a CallingWidget hands over.
 */
package com.galmenix.android.sdk.module.video.widget.calling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;

public class CallingView extends FrameLayout {

    public CallingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private FrameLayout mContentLayout;

    private void init() {
        View.inflate(getContext(), R.layout.hh_calling_layout, this);
        mContentLayout = findViewById(R.id.calling_content);
    }

    /**
     * A null widget or a null content view leaves the current child untouched; otherwise the
     * container is cleared first so exactly one content view is shown.
     */
    public void bind(CallingWidget callingWidget) {
        if (callingWidget == null) return;
        View view = callingWidget.getCallingContent();
        if (view == null) return;
        mContentLayout.removeAllViews();
        mContentLayout.addView(view);
    }

    public interface CallingWidget{
        View getCallingContent();
    }
}
