package com.galmenix.android.sdk.uikit.widget.gesturesview.views.interfaces;

import android.graphics.RectF;

import androidx.annotation.Nullable;

/**
 * The interface Clip view.
 */
public interface ClipView {
    /**
     * Clip view.
     *
     * @param bounds   the bounds
     * @param progress the progress
     */
    void clipView(@Nullable RectF bounds, float progress);
}
