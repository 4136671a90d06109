/*
 * Base for remote image actions that hold a point in the source image's own pixel space and map it
 * onto the gesture view on screen. bindImageInfo supplies the source width and height that convert
 * and Move.action divide by, so it has to be called before them. convert reads the controller's
 * fit-zoom info to scale the point and shift it by the margins that centre the image.
 */
package com.galmenix.android.sdk.module.rts.widget.action;

import com.galmenix.android.sdk.module.rts.entity.HPath;
import com.galmenix.android.sdk.uikit.widget.gesturesview.GestureController;
import com.galmenix.android.sdk.uikit.widget.gesturesview.internal.ZoomBounds;
import com.orhanobut.logger.Logger;

public abstract class ImageAction {

    protected float x;
    protected float y;
    public interface ActionType {
        byte ROTATE = 1;
        byte MOVE = 2;
        byte ZOOM = 3;
    }
    /**
     * Starts as ZOOM; each subclass constructor overwrites it with its own type.
     */
    public byte actionType = ActionType.ZOOM;
    public float rotate;

    protected float width, height;
    public ImageAction(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void bindImageInfo(float w, float h) {
        width = w;
        height = h;
    }

    public abstract void action(GestureController controller);

    public HPath convert(GestureController controller) {
        ZoomBounds.ZoomInfo zoomInfo = controller.getFitZoomInfo();
        float areaW = zoomInfo.areaWidth;
        float areaH = zoomInfo.areaHeight;
        float imageW = zoomInfo.imageWidth;
        float imageH = zoomInfo.imageHeight;
        Logger.e("areaW ------>" + areaW + "areaH =" + areaH);
        Logger.e("imageW ------>" + imageW + "imageH =" + imageH);
        float zoom = zoomInfo.fitZoom;
        float realW = zoom * imageW;
        float realH = zoom * imageH;
        float top = (areaH - realH) / 2;
        Logger.e("margin top ---->" + top);
        // Ratio of displayed image size to the bound source size; e.g. imageW 500 over width 1000
        // gives 0.5, so source x 200 with fitZoom 2 and moveX 40 lands at 200*2*0.5+40 = 240.
        float showScale = imageW / width;
        float showScaleH = imageH / height;
        Logger.e("showScale  ---->" + showScale);
        float y = this.y;
        float moveX = (areaW - realW) / 2;
        float realX = x * zoom * showScale + moveX;
        // Only the horizontal margin is added here; the vertical margin top is added when building
        // the HPath and is also stored on it.
        float realY = y * zoom * showScaleH;
        HPath point = new HPath(realX, realY + top);
        point.top = top;
        point.areaW = zoomInfo.areaWidth;
        point.areaH = zoomInfo.areaHeight;
        return point;
    }
}
