package com.galmenix.android.sdk.uikit.widget.gesturesview.views.interfaces;

import com.galmenix.android.sdk.uikit.widget.gesturesview.GestureController;

/**
 * The interface Gesture view.
 */
public interface GestureView {
    /**
     * Gets controller.
     *
     * @return the controller
     */
    GestureController getController();
}
