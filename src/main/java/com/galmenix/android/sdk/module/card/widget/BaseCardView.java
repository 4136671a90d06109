/*
 * Base for the card widgets: a FrameLayout implementing ICardView that attaches long-click
 * handling to one inner view. Subclasses choose that view by overriding getLongClickView; by
 * default it is the view with id main_content.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.ICardView;

public abstract class BaseCardView extends FrameLayout implements ICardView {
    public BaseCardView(@NonNull Context context) {
        super(context);
    }

    public BaseCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public View getLongClickView() {
        return findViewById(R.id.main_content);
    }

    @Override
    public void longClick(View.OnLongClickListener l) {
        View view = getLongClickView();
        // If the inflated layout has no such view, the listener is not attached and nothing is
        // reported.
        if (view != null) {
            view.setOnLongClickListener(l);
        }
    }
}
