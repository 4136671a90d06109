/*
 * Renders a horizontal Gallery whose children get a per-child camera matrix based on how far each
 * child's center sits from the gallery's content center. Enabling static transformations in every
 * constructor makes the framework call getChildStaticTransformation for each child on each draw.
 * onSizeChanged caches the content center that the transformation compares against, so until the
 * first size change that center is 0. The computed angle only feeds the zoom depth through its
 * absolute value, so children farther from the center are pushed back along the camera's z axis.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

public class GalleryFlow extends Gallery {
    /**
     * Reused by every child transformation; save and restore keep one child's translation from
     * leaking into the next.
     */
    private Camera mCamera = new Camera();
    private int mMaxRotationAngle = 60;

    private int mMaxZoom = 150;
    private int mCoveflowCenter;

    public GalleryFlow(Context context) {
        super(context);
        this.setStaticTransformationsEnabled(true);
    }

    public GalleryFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setStaticTransformationsEnabled(true);
    }

    public GalleryFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setStaticTransformationsEnabled(true);
    }

    /**
     * Horizontal midpoint of the area inside the left and right padding, in this view's
     * coordinates.
     */
    private int getCenterOfCoverflow() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
    }

    private static int getCenterOfView(View view) {
        return view.getLeft() + view.getWidth() / 2;
    }

    @Override
    public boolean getChildStaticTransformation(View child, Transformation t) {
        super.getChildStaticTransformation(child, t);
        final int childCenter = getCenterOfView(child);
        final int childWidth = child.getWidth();
        int rotationAngle = 0;

        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);

        // A centered child takes angle 0, which gives the nearest zoom depth.
        if (childCenter == mCoveflowCenter) {
            transformImageBitmap(child, t, 0);
        } else {
            // Offset in child widths times the max angle: center 300, child center 200, width 100
            // and max 60 give 60. A zero width makes the float quotient infinite, and the clamp
            // below then limits the result.
            rotationAngle = (int) (((float)(mCoveflowCenter - childCenter) / childWidth) * getMaxRotationAngle());
            if (Math.abs(rotationAngle) > getMaxRotationAngle()) {
                rotationAngle = (rotationAngle < 0) ? -getMaxRotationAngle() : getMaxRotationAngle();
            }
            transformImageBitmap(child, t, rotationAngle);
        }
        return true;
    }

    public int getMaxRotationAngle() {
        return mMaxRotationAngle;
    }

    public int getMaxZoom() {
        return mMaxZoom;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        mCoveflowCenter = getCenterOfCoverflow();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setMaxRotationAngle(int mMaxRotationAngle) {
        this.mMaxRotationAngle = mMaxRotationAngle;
    }

    public void setMaxZoom(int mMaxZoom) {
        this.mMaxZoom = mMaxZoom;
    }

    private void transformImageBitmap(View child, Transformation t, int rotationAngle) {
        mCamera.save();
        final Matrix imageMatrix = t.getMatrix();
        final int imageHeight = child.getLayoutParams().height;
        final int imageWidth = child.getLayoutParams().width;
        final int rotation = Math.abs(rotationAngle);

        // integer arithmetic before the conversion to float
        float zoomAmount = (float) (getMaxZoom() * rotation / 100 - 50);
        mCamera.translate(0.0f, 0.0f, zoomAmount);

        mCamera.getMatrix(imageMatrix);
        // Pre- and post-translating by half the layout size applies the camera matrix about the
        // child's center instead of its top-left corner.
        imageMatrix.preTranslate(-(imageWidth / 2.0f), -(imageHeight / 2.0f));
        imageMatrix.postTranslate((imageWidth / 2.0f), (imageHeight / 2.0f));
        mCamera.restore();
    }
}
