/*
 * Turns a touch on a hue ring into a colour: the touch angle becomes the hue, and saturation
 * arrives from a linked SaturationBar through onSaturationChanged. The angle and saturation fields
 * hold the whole state. getHueColor and getColor rebuild colours from them at full value, and each
 * change redraws the view. Touches and bar moves notify the listener, while setColor does not.
 */
package com.norvidor.zheb.view.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hue ring with a pointer and the chosen colour in its centre. Touching the ring picks the hue;
 * a {@link SaturationBar} joined with {@link #addSaturationBar(SaturationBar)} then sets how
 * strong it is. The listener hears every change.
 */
public class ColorPicker extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /**
     * The first and last entries are equal, so the sweep closes around the ring without a seam.
     */
    private static final int[] HUES = {0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00, 0xFFFFFF00, 0xFFFF0000};

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radians on screen axes with y pointing down; the hue is its negation in degrees.
     */
    private float angle;
    private float saturation = 1f;
    private SaturationBar saturationBar;
    private OnColorChangedListener listener;

    public ColorPicker(Context context) {
        this(context, null);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setColor(Color.WHITE);
        pointerPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void addSaturationBar(SaturationBar bar) {
        saturationBar = bar;
        // The link runs both ways: the bar reports saturation back through the picker and starts
        // out showing the current hue.
        bar.setColorPicker(this);
        bar.setColor(getHueColor());
    }

    /** Full-strength colour of the chosen hue. */
    public int getHueColor() {
        // Example: a touch straight above the centre gives angle -pi/2 and hue 90, and a touch to
        // the right gives 0. Negative results get 360 added, and the modulo keeps the value below
        // 360.
        float hue = (float) Math.toDegrees(-angle);
        if (hue < 0) {
            hue += 360f;
        }
        return Color.HSVToColor(new float[]{hue % 360f, 1f, 1f});
    }

    public int getColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(getHueColor(), hsv);
        // Only saturation is replaced; value stays at 1 from the hue colour, so every result is at
        // full brightness.
        hsv[1] = saturation;
        return Color.HSVToColor(hsv);
    }

    /** Picks the hue and strength of color. */
    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Inverse of getHueColor: hue 90 gives angle -pi/2, which puts the pointer straight above
        // the centre.
        angle = (float) Math.toRadians(-hsv[0]);
        saturation = hsv[1];
        if (saturationBar != null) {
            saturationBar.setColor(getHueColor());
            saturationBar.setSaturation(saturation);
        }
        invalidate();
    }

    void onSaturationChanged(float saturation) {
        this.saturation = saturation;
        invalidate();
        notifyColor();
    }

    private void notifyColor() {
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
    }

    private float ringRadius() {
        float thickness = ringPaint.getStrokeWidth();
        // Uses the stroke width that onDraw last set, so a touch before the first draw works with
        // the paint's initial width.
        return Math.min(getWidth(), getHeight()) / 2f - thickness;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (getResources().getDisplayMetrics().density * 240);
        int width = resolveSize(size, widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        int side = Math.min(width, height);
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A 480 px view gets a 40 px stroke and a centre-line radius of 200, so the drawn ring
        // covers 180 to 220 px from the centre.
        ringPaint.setStrokeWidth(Math.min(getWidth(), getHeight()) / 12f);
        ringPaint.setShader(new SweepGradient(cx, cy, HUES, null));
        float radius = ringRadius();
        canvas.drawCircle(cx, cy, radius, ringPaint);
        centerPaint.setColor(getColor());
        canvas.drawCircle(cx, cy, radius / 2f, centerPaint);
        float px = cx + (float) Math.cos(angle) * radius;
        float py = cy + (float) Math.sin(angle) * radius;
        canvas.drawCircle(px, py, ringPaint.getStrokeWidth() / 2f, pointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - getWidth() / 2f;
        float y = event.getY() - getHeight() / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float distance = (float) Math.hypot(x, y);
                float radius = ringRadius();
                float half = ringPaint.getStrokeWidth();
                // The accepted band is a full stroke width on each side of the centre line, 160 to
                // 240 px in the 480 px example. Returning false gives up the whole gesture.
                if (distance < radius - half || distance > radius + half) {
                    return false;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The press falls through to here, so touching the ring already picks a hue;
                // saturation is left unchanged.
                angle = (float) Math.atan2(y, x);
                if (saturationBar != null) {
                    saturationBar.setColor(getHueColor());
                }
                invalidate();
                notifyColor();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
