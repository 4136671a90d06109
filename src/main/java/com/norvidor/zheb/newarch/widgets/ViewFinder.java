/*
 * Draws the card scanner's viewfinder on top of the camera preview. The framing rectangle is
 * recomputed from the current view size on every draw and on every getFramingRect call, so callers
 * always get the rectangle that is actually on screen. Each onDraw draws one laser position,
 * advances laserStep and schedules a redraw of just the frame region. This keeps the line moving
 * for as long as the view keeps drawing. The setters change a paint and ask for a redraw.
 */
package com.norvidor.zheb.newarch.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Frame laid over the camera preview of the card scanner: dims everything outside a card-shaped
 * frame (ratio 85.6 : 54) in the middle, marks the frame's corners in the border colour and moves
 * a laser line of the laser colour down through it.
 */
public class ViewFinder extends View {

    private static final float CARD_RATIO = 85.6f / 54f;
    private static final float WIDTH_FRACTION = 0.85f;
    /**
     * About 60 redraws per second.
     */
    private static final long LASER_FRAME_DELAY = 16L;
    /**
     * Positions run from 0 to 120 inclusive, so one pass down the frame takes 121 frames, roughly
     * 2 s at 16 ms each.
     */
    private static final int LASER_STEPS = 120;

    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint laserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect framingRect = new Rect();
    /**
     * Current laser position, from 0 to LASER_STEPS.
     */
    private int laserStep;

    public ViewFinder(Context context) {
        this(context, null);
    }

    public ViewFinder(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Translucent black mask.
        maskPaint.setColor(0x60000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.FILL);
        laserPaint.setColor(Color.RED);
        // The laser line is 2 dp thick.
        laserPaint.setStrokeWidth(2 * density);
    }

    public void setLaserColor(int color) {
        laserPaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setMaskColor(int color) {
        maskPaint.setColor(color);
        invalidate();
    }

    /** The frame in this view's coordinates. */
    public Rect getFramingRect() {
        // Returns a copy, so callers cannot move the rectangle the view draws with.
        updateFramingRect();
        return new Rect(framingRect);
    }

    private void updateFramingRect() {
        int width = getWidth();
        int height = getHeight();
        // The smaller of the width and height × ratio keeps the frame inside the view even when
        // the view is wide. For example, 1080 × 1920 gives min(1080, 3043.6) × 0.85 = 918 wide and
        // 918 / 1.585 → 579 high. That puts it at left 81 and top 670.
        int frameWidth = (int) (Math.min(width, height * CARD_RATIO) * WIDTH_FRACTION);
        int frameHeight = (int) (frameWidth / CARD_RATIO);
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        framingRect.set(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before layout gives the view a size; no redraw is scheduled either, so
        // the laser starts on the first sized draw.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        updateFramingRect();
        Rect f = framingRect;
        int width = getWidth();
        int height = getHeight();
        // Four mask strips around the frame: the top full width, the left and right sides, and the
        // bottom full width.
        canvas.drawRect(0, 0, width, f.top, maskPaint);
        canvas.drawRect(0, f.top, f.left, f.bottom, maskPaint);
        canvas.drawRect(f.right, f.top, width, f.bottom, maskPaint);
        canvas.drawRect(0, f.bottom, width, height, maskPaint);

        float density = getResources().getDisplayMetrics().density;
        // Each corner gets an L of two bars, 4 dp thick and 24 dp long.
        float t = 4 * density;
        float l = 24 * density;
        canvas.drawRect(f.left, f.top, f.left + l, f.top + t, borderPaint);
        canvas.drawRect(f.left, f.top, f.left + t, f.top + l, borderPaint);
        canvas.drawRect(f.right - l, f.top, f.right, f.top + t, borderPaint);
        canvas.drawRect(f.right - t, f.top, f.right, f.top + l, borderPaint);
        canvas.drawRect(f.left, f.bottom - t, f.left + l, f.bottom, borderPaint);
        canvas.drawRect(f.left, f.bottom - l, f.left + t, f.bottom, borderPaint);
        canvas.drawRect(f.right - l, f.bottom - t, f.right, f.bottom, borderPaint);
        canvas.drawRect(f.right - t, f.bottom - l, f.right, f.bottom, borderPaint);

        float laserY = f.top + (f.height() * (float) laserStep / LASER_STEPS);
        // The line is inset by the corner thickness on both sides.
        canvas.drawLine(f.left + t, laserY, f.right - t, laserY, laserPaint);
        // The modulo wraps step 120 back to 0, so the line jumps to the top again.
        laserStep = (laserStep + 1) % (LASER_STEPS + 1);
        // Only the frame area is invalidated for the next laser frame.
        postInvalidateDelayed(LASER_FRAME_DELAY, f.left, f.top, f.right, f.bottom);
    }
}
