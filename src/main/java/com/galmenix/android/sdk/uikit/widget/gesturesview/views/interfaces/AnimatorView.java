package com.galmenix.android.sdk.uikit.widget.gesturesview.views.interfaces;

import com.alexvasilkov.gestures.animation.ViewPositionAnimator;

/**
 * The interface Animator view.
 */
public interface AnimatorView {
    /**
     * Gets position animator.
     *
     * @return the position animator
     */
    ViewPositionAnimator getPositionAnimator();
}
