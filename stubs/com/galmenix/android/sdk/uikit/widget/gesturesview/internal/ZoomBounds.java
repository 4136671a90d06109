package com.galmenix.android.sdk.uikit.widget.gesturesview.internal;

/**
 * Stand-in for the SDK's zoom-bounds addition (vendor code not in the first commit): ZoomInfo, the
 * sizes of the movement area and of the image and the zoom at which the image fits, as
 * GestureController.getFitZoomInfo gives them.
 */
public class ZoomBounds {
    public static class ZoomInfo {
        public float areaWidth;
        public float areaHeight;
        public float imageWidth;
        public float imageHeight;
        public float fitZoom;
    }
}
