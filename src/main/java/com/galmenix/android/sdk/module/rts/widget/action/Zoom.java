/*
 * Holds a focal point and a zoom value; the zoom is applied through doZoom, while the overridden
 * action does nothing.
 */
package com.galmenix.android.sdk.module.rts.widget.action;

import com.galmenix.android.sdk.module.rts.entity.HPath;
import com.galmenix.android.sdk.uikit.widget.gesturesview.GestureController;
import com.orhanobut.logger.Logger;

public class Zoom extends ImageAction {
    private float zoom;
    public Zoom(float x, float y, float zoom) {
        super(x, y);
        this.zoom = zoom;
        actionType = ActionType.ZOOM;
    }

    public void doZoom(GestureController controller, float rtsZoom) {
        HPath point = convert(controller);
        Logger.e("image point x --->" + point.x + " y=" + point.y);
        float fitZoom = controller.getFitZoom();
        // The received zoom is relative to the fit zoom: rtsZoom 0.5 with fitZoom 2 gives 0.5*2+2
        // = 3, and rtsZoom 0 keeps the fit zoom.
        float realZoomScale = rtsZoom * fitZoom + fitZoom;
        controller.zoom(realZoomScale,  point.x ,point.y);
    }


    public float getZoom() {
        return zoom;
    }

    @Override
    public void action(GestureController controller) {
    }
}
