/*
 * Records finger strokes as one smoothed path and draws it. A touch-down starts a sub-path, and
 * each move or lift adds curve segments through lineTo, which also grows the bounding box and the
 * summed stroke length. isValid later compares those two figures with the pad's size, and reset
 * clears all three.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pad that draws the strokes a finger writes on it. {@link #isEmpty()} is true until something
 * is written; {@link #isValid()} asks for a signature larger than a dot or a short dash (the
 * written strokes must span at least a tenth of the pad in one direction and be long enough).
 */
public class SignatureView extends View {

    /**
     * Fraction of the pad's longer side. On a 400 x 200 pad minSpan is 40 px, so the box needs a
     * side of at least 40 px and the strokes at least 80 px in all.
     */
    private static final float MIN_SPAN_FRACTION = 0.1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF bounds = new RectF();
    private float lastX;
    private float lastY;
    /**
     * Sum of straight distances between successive touch samples, over all strokes since the last
     * reset.
     */
    private float strokeLength;
    private boolean empty = true;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
    }

    public void setPenColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Wipes the pad. */
    public void reset() {
        path.reset();
        bounds.setEmpty();
        strokeLength = 0;
        empty = true;
        invalidate();
    }

    public boolean isEmpty() {
        return empty;
    }

    public boolean isValid() {
        if (empty) {
            return false;
        }
        float minSpan = Math.max(getWidth(), getHeight()) * MIN_SPAN_FRACTION;
        boolean wideEnough = Math.max(bounds.width(), bounds.height()) >= minSpan;
        // A straight dash that just spans minSpan has a length of only minSpan, half of what the
        // second test asks.
        return wideEnough && strokeLength >= minSpan * 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture, so vertical strokes
                    // are not lost to scrolling.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                path.moveTo(x, y);
                include(x, y);
                lastX = x;
                lastY = y;
                // Returning true claims the gesture so MOVE and UP events follow; empty stays true
                // until a later move or lift adds a segment.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Samples batched since the last event are replayed first, so fast strokes keep
                // every sampled point.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                lineTo(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                lineTo(x, y);
                empty = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void lineTo(float x, float y) {
        // The previous point is the control and the segment ends halfway to the new point, so
        // consecutive segments join smoothly.
        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
        // Example: going from (0, 0) to (30, 40) adds 50 px.
        strokeLength += (float) Math.hypot(x - lastX, y - lastY);
        include(x, y);
        lastX = x;
        lastY = y;
        empty = false;
    }

    private void include(float x, float y) {
        // After reset the box is all zeros, so the first point sets it outright rather than being
        // unioned with the origin.
        if (bounds.isEmpty() && bounds.left == 0 && bounds.right == 0) {
            bounds.set(x, y, x, y);
        } else {
            bounds.union(x, y);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
