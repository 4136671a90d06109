/*
 * Image view with gesture support that also paints remote doodle strokes into its cached bitmap.
 * addAction dispatches a Transaction by step: 1 starts a new RTSPath at its point, 2 extends that
 * path and repaints, and 3 ends it; other steps are ignored. Moves draw nothing until cacheBitmap
 * has supplied a bitmap and a stroke has started. The stroke methods are synchronized because they
 * share mCurrentAction and the bitmap.
 */
package com.galmenix.android.sdk.module.rts.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.galmenix.android.sdk.module.rts.doodle.Transaction;
import com.galmenix.android.sdk.module.rts.doodle.action.Action;
import com.galmenix.android.sdk.module.rts.doodle.action.RTSPath;
import com.galmenix.android.sdk.uikit.widget.gesturesview.views.GestureImageView;
import com.orhanobut.logger.Logger;

public class CanvasImageView extends GestureImageView {
    private Bitmap mBitmap;
    public Action mCurrentAction;

    public CanvasImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public synchronized void addAction(Transaction action) {
        switch (action.step) {
            case 1:
                startDraw(action);
                break;
            case 2:
                move(action.x, action.y);
                break;
            case 3:
                endDraw();
                break;
        }
    }

    public void cacheBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public synchronized void endDraw() {
        if (mCurrentAction != null) {
            mCurrentAction = null;
        }
    }

    /**
     * Each point updates the stroke, paints it onto the same bitmap and sets that bitmap again so
     * the view redraws. Out-of-memory and other errors are only logged.
     */
    public synchronized void move(float x, float y) {
        if (mCurrentAction == null || mBitmap == null) {
            return;
        }
        mCurrentAction.onMove(x, y);
        try {
            Canvas tCanvas = new Canvas(mBitmap);
            mCurrentAction.onDraw(tCanvas);
            setImageBitmap(mBitmap);
        } catch (OutOfMemoryError e) {
            Logger.e("OutOfMemoryError");
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Does nothing without a live bitmap; otherwise it clears the image, drops the reference and
     * empties Glide's memory cache.
     */
    public void release() {
        try {
            if (mBitmap == null || mBitmap.isRecycled()) {
                return;
            }
            Logger.e("do release bitmap");
            setImageBitmap(null);
            mBitmap = null;
            Glide.get(getContext()).clearMemory();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Draws a rotated copy through a Matrix and makes it both the shown image and the new drawing
     * target, so later strokes land on the rotated picture.
     */
    public void rotateImage(float angle) {
        try {
            if (mBitmap == null) {
                return;
            }
            Logger.e("do rotate image   rotate ---->" + angle);
            Matrix tMatrix = new Matrix();
            tMatrix.setRotate(angle);
            Bitmap tBitmap =
                    Bitmap.createBitmap(
                            mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), tMatrix, false);
            setImageBitmap(tBitmap);
            if (mBitmap != null && mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
            mBitmap = tBitmap;
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public synchronized void startDraw(Transaction action) {
        mCurrentAction = new RTSPath(action.x, action.y, action.getColor(), action.getFontSize());
    }
}
