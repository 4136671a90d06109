package com.galmenix.android.sdk.uikit.widget.gesturesview;

import android.view.View;

import com.galmenix.android.sdk.uikit.widget.gesturesview.internal.ZoomBounds;

/**
 * Stand-in for the SDK's gesture controller (vendor code not in the first commit), which is the
 * gesture-views library's controller (com.alexvasilkov.gestures, served) with the SDK's additions
 * for a picture the doctor moves from afar: the fit zoom and the sizes it is computed from, zoom
 * to a level around a point, move by an offset. With gestures disabled these still move the
 * picture once auto scroll is open (setAutoScroll).
 */
public class GestureController extends com.alexvasilkov.gestures.GestureController {
    private boolean mAutoScroll = false;

    public GestureController(View view) {
        super(view);
    }

    public void setAutoScroll(boolean autoScroll) {
        mAutoScroll = autoScroll;
    }

    private boolean canMove() {
        return mAutoScroll || getSettings().isGesturesEnabled();
    }

    /** The zoom at which the whole image fits the view. */
    public float getFitZoom() {
        return new com.alexvasilkov.gestures.internal.ZoomBounds(getSettings()).set(getState()).getFitZoom();
    }

    public ZoomBounds.ZoomInfo getFitZoomInfo() {
        ZoomBounds.ZoomInfo info = new ZoomBounds.ZoomInfo();
        info.areaWidth = getSettings().getMovementAreaW();
        info.areaHeight = getSettings().getMovementAreaH();
        info.imageWidth = getSettings().getImageW();
        info.imageHeight = getSettings().getImageH();
        info.fitZoom = getFitZoom();
        return info;
    }

    public void zoom(float zoom, float pivotX, float pivotY) {
        if (!canMove()) return;
        getState().zoomTo(zoom, pivotX, pivotY);
        updateState();
    }

    public void scroll(float dx, float dy) {
        if (!canMove()) return;
        getState().translateBy(dx, dy);
        updateState();
    }
}
