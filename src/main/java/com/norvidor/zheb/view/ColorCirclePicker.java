/*
 * Renders a disc of colours into a cached bitmap pixel by pixel, using the same colorAt mapping
 * that getColor uses, so the reported colour matches what is under the mark. The mark is stored
 * relative to the radius, so it keeps its place when the view is resized. Touches convert pixel
 * coordinates through the centre and radius, are clamped to the rim, and notify the listener with
 * the new colour. Changing the mode drops the bitmap, so the next draw rebuilds it.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round colour picker with a draggable mark. In colour mode (1) the disc holds every hue around
 * the circle, from white at the centre to full saturation at the rim; in white mode (0, the
 * default) it runs from warm white on the left to cool white on the right. The mark's position
 * is given and read back as x/y in -1..1 of the radius from the centre.
 */
public class ColorCirclePicker extends View {

    public static final int MODE_WHITE = 0;
    public static final int MODE_COLOR = 1;

    private static final int WARM_WHITE = 0xFFFFC98E;
    private static final int COOL_WHITE = 0xFFD6E4FF;

    public interface OnColorChangeListener {
        void onColorChange(int color);
    }

    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cached disc image, rebuilt when it is null or its size no longer matches.
     */
    private Bitmap disc;
    private int colorMode = MODE_WHITE;
    /**
     * Mark offset in radius units; after setMarkPointXY its length is at most 1.
     */
    private float markX;
    private float markY;
    private OnColorChangeListener onColorChangeListener;

    public ColorCirclePicker(Context context) {
        this(context, null);
    }

    public ColorCirclePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorCirclePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
    }

    public void setColorMode(int mode) {
        this.colorMode = mode;
        // Drops the cached disc because its colours depend on the mode.
        disc = null;
        invalidate();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.onColorChangeListener = listener;
    }

    public float getMarkPointX() {
        return markX;
    }

    public float getMarkPointY() {
        return markY;
    }

    /** Places the mark (x, y in -1..1 of the radius; points outside the circle go to its rim). */
    public void setMarkPointXY(float x, float y) {
        // Example: (1.2, 1.6) has length 2 and becomes (0.6, 0.8). Points with length up to 1 are
        // kept as they are.
        float distance = (float) Math.hypot(x, y);
        if (distance > 1f) {
            x /= distance;
            y /= distance;
        }
        markX = x;
        markY = y;
        invalidate();
    }

    /** Colour under the mark. */
    public int getColor() {
        return colorAt(markX, markY);
    }

    private int colorAt(float x, float y) {
        // The distance from the centre, clamped to 1, sets saturation in colour mode and the blend
        // away from white in white mode.
        float distance = Math.min(1f, (float) Math.hypot(x, y));
        if (colorMode == MODE_COLOR) {
            // Hue is the angle from the right edge. Because screen y grows downward, the angle
            // increases clockwise on screen, and negative angles are moved into 0..360.
            float hue = (float) Math.toDegrees(Math.atan2(y, x));
            if (hue < 0) {
                hue += 360f;
            }
            return Color.HSVToColor(new float[]{hue, distance, 1f});
        }
        // Only x picks between warm white (x = −1) and cool white (x = 1). Example: the centre is
        // pure white, and (0, 1) gives the midpoint of the two whites.
        int side = mix(WARM_WHITE, COOL_WHITE, (x + 1f) / 2f);
        return mix(Color.WHITE, side, distance);
    }

    private static int mix(int from, int to, float t) {
        // Blends each channel linearly with t clamped to 0..1 and rounds it; alpha is always
        // opaque.
        t = Math.max(0f, Math.min(1f, t));
        return Color.rgb(
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }

    private float radius() {
        // Uses the smaller inner side so the disc fits inside the padding.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private void buildDisc(int size) {
        // The bitmap holds alpha so pixels outside the circle can stay transparent. Building it
        // costs size × size colorAt calls.
        disc = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        float r = size / 2f;
        int[] pixels = new int[size * size];
        for (int py = 0; py < size; py++) {
            for (int px = 0; px < size; px++) {
                // Maps pixel centres into −1..1. Example: with size 200, r is 100 and px = 0 gives
                // x = −0.995.
                float x = (px + 0.5f - r) / r;
                float y = (py + 0.5f - r) / r;
                pixels[py * size + px] = x * x + y * y <= 1f ? colorAt(x, y) : Color.TRANSPARENT;
            }
        }
        disc.setPixels(pixels, 0, size, 0, 0, size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        if (r <= 0) {
            return;
        }
        // The size is truncated to whole pixels. The bitmap is square, so comparing its width is
        // enough.
        int size = (int) (r * 2);
        if (disc == null || disc.getWidth() != size) {
            buildDisc(size);
        }
        canvas.drawBitmap(disc, centerX() - r, centerY() - r, null);
        float mx = centerX() + markX * r;
        float my = centerY() + markY * r;
        // Draws an 8dp white ring with a dark grey ring one stroke width further out.
        float markRadius = getResources().getDisplayMetrics().density * 8;
        markPaint.setColor(Color.WHITE);
        canvas.drawCircle(mx, my, markRadius, markPaint);
        markPaint.setColor(Color.DKGRAY);
        canvas.drawCircle(mx, my, markRadius + markPaint.getStrokeWidth(), markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float r = radius();
        if (r <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a parent such as a scrolling container from taking over the drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Touches outside the disc put the mark on the nearest point of the rim.
                setMarkPointXY((event.getX() - centerX()) / r, (event.getY() - centerY()) / r);
                // Fires on down, on every move and on up, so the listener runs many times during
                // one drag.
                if (onColorChangeListener != null) {
                    onColorChangeListener.onColorChange(getColor());
                }
                return true;
            default:
                // Other actions, such as cancel, go to the default handling.
                return super.onTouchEvent(event);
        }
    }
}
