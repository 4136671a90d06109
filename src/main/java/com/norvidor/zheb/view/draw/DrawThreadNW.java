/*
 * Keeps a ring of 250 wave samples that a main-thread frame loop fills and onDraw renders from
 * left to right as a sweeping trace. addWaveData clamps each sample into 0..128 and appends it to
 * a concurrent queue, so producers never touch the ring. startDraw posts the frame Runnable. Every
 * 40 ms that Runnable moves a few queued samples into the ring, invalidates the view and reposts
 * itself, until pauseDraw or detaching from the window clears the flag and removes it.
 * cleanWaveData empties both the queue and the ring.
 */
package com.norvidor.zheb.view.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.fennolor.base.BaseDate;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Draws the oximeter's pulse wave as a sweep across the view. Wave points may arrive on any
 * thread ({@link #addWaveData(List)}); while drawing is started they are taken from the queue a
 * few per frame and written over the oldest points, leaving a short gap ahead of the newest.
 */
public class DrawThreadNW extends View {

    /** Highest wave value the oximeter sends. */
    private static final int MAX_WAVE_VALUE = 128;
    /**
     * This is the ring size and also the number of x positions across the view, spread over 249
     * equal steps.
     */
    private static final int POINTS_ON_SCREEN = 250;
    /**
     * Once the ring is full, this many slots starting at writeIndex stay undrawn. These slots hold
     * the oldest samples, which are overwritten next, so the gap separates the newest sample from
     * the oldest.
     */
    private static final int GAP_POINTS = 8;
    private static final long FRAME_DELAY = 40L;
    private static final int POINTS_PER_FRAME = 3;
    /** Points queued beyond this are caught up faster. */
    private static final int QUEUE_CATCH_UP = 50;

    private final ConcurrentLinkedQueue<Integer> pending = new ConcurrentLinkedQueue<>();
    private final int[] points = new int[POINTS_ON_SCREEN];
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int writeIndex;
    private int filled;
    private boolean drawing;
    private Handler mHandler;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!drawing) {
                return;
            }
            // A backlog of more than 50 samples triples the intake: at one frame per 40 ms, that
            // is 225 samples per second instead of 75.
            int take = pending.size() > QUEUE_CATCH_UP ? POINTS_PER_FRAME * 3 : POINTS_PER_FRAME;
            for (int i = 0; i < take; i++) {
                Integer value = pending.poll();
                if (value == null) {
                    break;
                }
                points[writeIndex] = value;
                // writeIndex wraps from 249 back to 0 and overwrites the oldest sample. filled
                // stops at 250 and tells onDraw whether the ring has wrapped yet.
                writeIndex = (writeIndex + 1) % POINTS_ON_SCREEN;
                filled = Math.min(POINTS_ON_SCREEN, filled + 1);
            }
            invalidate();
            // The frame reposts itself, so the loop keeps running until pauseDraw removes it or
            // clears the flag checked at the top of run.
            postDelayed(this, FRAME_DELAY);
        }
    };

    public DrawThreadNW(Context context) {
        this(context, null);
    }

    public DrawThreadNW(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawThreadNW(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.RED);
    }

    /** Handler of the screen that owns the wave. */
    public void setmHandler(Handler handler) {
        this.mHandler = handler;
    }

    public Handler getmHandler() {
        return mHandler;
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    /** Queues wave points; safe from any thread. */
    public void addWaveData(List<BaseDate.Wave> waves) {
        if (waves == null) {
            return;
        }
        for (BaseDate.Wave wave : waves) {
            if (wave != null) {
                // Clamping keeps the y value computed in onDraw inside the padded area; null
                // entries are skipped.
                pending.add(Math.max(0, Math.min(MAX_WAVE_VALUE, wave.data)));
            }
        }
    }

    public void startDraw() {
        // This guard stops a second call from starting a second loop, which would double the
        // intake rate.
        if (drawing) {
            return;
        }
        drawing = true;
        post(frame);
    }

    public void pauseDraw() {
        drawing = false;
        removeCallbacks(frame);
    }

    /** Drops the drawn and the queued points. */
    public void cleanWaveData() {
        pending.clear();
        writeIndex = 0;
        filled = 0;
        invalidate();
    }

    public boolean isDrawing() {
        return drawing;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseDraw();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A path needs at least two points before it can draw a line.
        if (filled < 2) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float stepX = width / (POINTS_ON_SCREEN - 1);
        path.reset();
        boolean penDown = false;
        for (int i = 0; i < POINTS_ON_SCREEN; i++) {
            // This is the forward distance from the write slot. For example, with writeIndex 100,
            // slots 100 to 107 have ahead values 0 to 7 and form the gap.
            int ahead = (i - writeIndex + POINTS_ON_SCREEN) % POINTS_ON_SCREEN;
            // Before the ring wraps, only slots below writeIndex hold samples; after it wraps,
            // every slot except the gap does.
            boolean written = filled == POINTS_ON_SCREEN ? ahead >= GAP_POINTS : i < writeIndex;
            if (!written) {
                // Lifting the pen makes the next written slot start a new subpath, so no line is
                // drawn across the gap.
                penDown = false;
                continue;
            }
            float x = getPaddingLeft() + i * stepX;
            // A value of 0 maps to the bottom of the padded area, 128 to the top, and 64 to
            // halfway.
            float y = getPaddingTop() + height - height * points[i] / MAX_WAVE_VALUE;
            if (penDown) {
                path.lineTo(x, y);
            } else {
                path.moveTo(x, y);
                penDown = true;
            }
        }
        canvas.drawPath(path, linePaint);
    }
}
