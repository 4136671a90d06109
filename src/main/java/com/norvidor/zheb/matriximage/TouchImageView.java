/*
 * Shows a drawable through two matrices: baseMatrix fits and centres it in the padded content
 * area, and suppMatrix holds the user's zoom and pan on top of that. Pinches and double taps go
 * through zoomBy, one-finger drags translate suppMatrix, and each change ends in apply(). apply()
 * pulls the image back so it leaves no gap at an edge it overflows and is centred on an axis where
 * it is smaller, then shows base followed by supp. fit() runs when the drawable or the view size
 * changes and drops any zoom, while canScrollHorizontally reads the same combined matrix for a
 * parent.
 */
package com.norvidor.zheb.matriximage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView for viewing a picture: it fits the image into the view, zooms it with two fingers
 * (1x to {@link #MAX_SCALE}x) or a double tap, and pans the zoomed image with one finger. A
 * single tap is a click. While the zoomed image can still pan sideways it reports that it can
 * scroll horizontally, so a surrounding ViewPager leaves the gesture to it.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Upper bound that zoomBy clamps suppMatrix's scale to; the lower bound is 1, the fitted size.
     */
    public static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Maps drawable pixels into the content area with the aspect ratio kept; only fit() rebuilds
     * it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan in content coordinates, applied after baseMatrix; it only ever gets
     * uniform postScale and postTranslate calls, which is why getScale can read a single entry.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch matrix and rect, reused by apply() and canScrollHorizontally to hold base followed
     * by supp and the image's mapped bounds.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setImageMatrix only takes effect under ScaleType.MATRIX.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Fires only once the double-tap timeout passes without a second tap, so a double tap
            // never also clicks.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // The small margin above 1 absorbs float rounding after zooming back down;
                // anything above it counts as zoomed and is reset to fit.
                if (scale > 1.01f) {
                    suppMatrix.reset();
                    apply();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // During a pinch a drag would fight the scale focus, so panning waits until the
                // pinch ends.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // GestureDetector gives distance as previous minus current position, so negating
                // it moves the image with the finger; apply() then clamps the result.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }
        });
    }

    /** Current zoom over the fitted size (1 = fitted). */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Clamps the resulting scale, then turns it back into the factor to post: at scale 3 a
        // factor of 2 gives target 4, so the posted factor is 4/3; at scale 1 a factor of 0.5
        // gives target 1 and the scale stays put.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        suppMatrix.postScale(factor, factor, focusX, focusY);
        apply();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // This also runs from the superclass constructor, before field initialisers, when
        // baseMatrix is still null; onSizeChanged fits the image later in that case.
        if (baseMatrix != null) {
            fit();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Fits the image into the view, centred, and drops any zoom. */
    private void fit() {
        Drawable d = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        // There is nothing to fit without a drawable, a laid-out view or a positive intrinsic size
        // (drawables such as plain colours report -1), so the identity matrix is shown instead.
        if (d == null || viewWidth <= 0 || viewHeight <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            setImageMatrix(baseMatrix);
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, viewWidth, viewHeight);
        // CENTER scales uniformly so both sides fit and centres the rest: a 2000x1000 image in a
        // 1000x1000 area becomes 1000x500 with its top at 250.
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        apply();
    }

    /** Keeps the image on screen (centred while smaller than the view) and shows it. */
    private void apply() {
        Drawable d = getDrawable();
        if (d != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // Handles each axis in turn: centre the image when it is no wider than the area,
            // otherwise close a gap at the left or right. In a 1000-wide area, a 500-wide image at
            // left 100 moves by 250 - 100 = 150, and a 1500-wide image at left 100 moves by -100.
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            // The correction goes into suppMatrix, so later gestures start from the clamped
            // position.
            suppMatrix.postTranslate(dx, dy);
        }
        // Rebuilt after the correction; without a drawable the matrices are shown unchanged.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        Drawable d = getDrawable();
        // At fitted size the image never overflows, so the parent may take the swipe.
        if (d == null || getScale() <= 1.01f) {
            return false;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // A positive direction asks whether hidden content lies to the right; the 1-pixel margin
        // keeps float leftovers at a clamped edge from counting as scrollable.
        if (direction > 0) {
            return rect.right > viewWidth + 1;
        }
        return rect.left < -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the whole gesture coming to
        // this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // With two fingers down the parent is told not to intercept, so a pinch is not taken as a
        // page swipe.
        if (getParent() != null && event.getPointerCount() > 1) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
