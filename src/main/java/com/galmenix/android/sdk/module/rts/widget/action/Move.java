/*
 * Scrolls the gesture view by x and y offsets converted from source-image pixels to screen pixels.
 */
package com.galmenix.android.sdk.module.rts.widget.action;

import com.galmenix.android.sdk.uikit.widget.gesturesview.GestureController;
import com.galmenix.android.sdk.uikit.widget.gesturesview.internal.ZoomBounds;

public class Move extends ImageAction {
    public Move(float x, float y) {
        super(x, y);
        actionType = ActionType.MOVE;
    }

    @Override
    public void action(GestureController controller) {
        // Skips scrolling until bindImageInfo has set a positive width, which avoids dividing by
        // zero below.
        if (width <= 0) return;
        ZoomBounds.ZoomInfo zoomInfo = controller.getFitZoomInfo();
        float zoom = controller.getState().getZoom();
        // Both axes use this width-based scale, times the current zoom rather than the fit zoom.
        float showScale = zoomInfo.imageWidth / width;
        controller.scroll(x * showScale * zoom, y * showScale * zoom);
    }
}
