package com.galmenix.android.sdk.uikit.widget.gesturesview.views.interfaces;

import android.graphics.RectF;

import androidx.annotation.Nullable;

/**
 * The interface Clip bounds.
 */
public interface ClipBounds {
    /**
     * Clip bounds.
     *
     * @param bounds the bounds
     */
    void clipBounds(@Nullable RectF bounds);
}
