/*
 * Maps a position along a white-to-colour bar to a saturation between 0 and 1, and back. Sizes
 * come from dp defaults or layout attributes. The usable length is worked out from the actual view
 * size at each draw and touch. The pointer is drawn at pointerRadius plus that length times
 * saturation, and a touch does the reverse before passing the clamped value to the linked
 * ColorPicker.
 */
package com.norvidor.zheb.view.colorpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norvidor.zheb.R;

/**
 * Bar from white to a colour with a pointer; sliding it sets the colour's strength (saturation)
 * and tells the joined {@link ColorPicker}. Sized by bar_length, bar_thickness,
 * bar_pointer_radius, bar_orientation_horizontal (ColorBars styleable).
 */
public class SaturationBar extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float barThickness;
    private float barLength;
    private float pointerRadius;
    private boolean horizontal = true;
    private int color = Color.RED;
    private float saturation = 1f;
    private ColorPicker picker;

    public SaturationBar(Context context) {
        this(context, null);
    }

    public SaturationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaturationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Defaults of 4 dp, 240 dp and 14 dp, each replaced by its attribute when the layout sets
        // one.
        barThickness = 4 * density;
        barLength = 240 * density;
        pointerRadius = 14 * density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorBars, defStyleAttr, 0);
            barThickness = a.getDimension(R.styleable.ColorBars_bar_thickness, barThickness);
            barLength = a.getDimension(R.styleable.ColorBars_bar_length, barLength);
            pointerRadius = a.getDimension(R.styleable.ColorBars_bar_pointer_radius, pointerRadius);
            horizontal = a.getBoolean(R.styleable.ColorBars_bar_orientation_horizontal, true);
            a.recycle();
        }
        pointerPaint.setColor(Color.WHITE);
    }

    /**
     * Set by ColorPicker.addSaturationBar; without it, a touch changes only this bar.
     */
    void setColorPicker(ColorPicker picker) {
        this.picker = picker;
    }

    /** The full-strength colour at the bar's end. */
    public void setColor(int color) {
        // Only the hue and value of this colour are used; saturation comes from the field.
        this.color = color;
        invalidate();
    }

    public void setSaturation(float saturation) {
        // Clamped to 0..1 so touches past either end stop there. This method does not tell the
        // picker; only touches do.
        this.saturation = Math.max(0f, Math.min(1f, saturation));
        invalidate();
    }

    public float getSaturation() {
        return saturation;
    }

    public int getColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] = saturation;
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The pointer diameter is added along the bar so the knob fits at both ends; across the
        // bar, the view is just the knob's size.
        int along = (int) (barLength + pointerRadius * 2);
        int across = (int) (pointerRadius * 2);
        if (horizontal) {
            setMeasuredDimension(resolveSize(along, widthMeasureSpec), resolveSize(across, heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(across, widthMeasureSpec), resolveSize(along, heightMeasureSpec));
        }
    }

    private float length() {
        // Measured size minus the pointer diameter, so the drawn bar can differ from barLength
        // when the parent forces a size.
        return (horizontal ? getWidth() : getHeight()) - pointerRadius * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float length = length();
        // A view too small to hold the pointer draws nothing.
        if (length <= 0) {
            return;
        }
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Forcing saturation to 1 makes the far end show the full-strength colour, whatever
        // saturation the given colour had.
        hsv[1] = 1f;
        int full = Color.HSVToColor(hsv);
        float mid = (horizontal ? getHeight() : getWidth()) / 2f;
        // Example: a 300 px wide horizontal bar with a 30 px pointer radius has length 240, and
        // saturation 0.5 puts the pointer centre at 150.
        float pos = pointerRadius + length * saturation;
        if (horizontal) {
            barPaint.setShader(new LinearGradient(pointerRadius, 0, pointerRadius + length, 0, Color.WHITE, full, Shader.TileMode.CLAMP));
            canvas.drawRect(pointerRadius, mid - barThickness / 2, pointerRadius + length, mid + barThickness / 2, barPaint);
            canvas.drawCircle(pos, mid, pointerRadius, pointerPaint);
        } else {
            barPaint.setShader(new LinearGradient(0, pointerRadius, 0, pointerRadius + length, Color.WHITE, full, Shader.TileMode.CLAMP));
            canvas.drawRect(mid - barThickness / 2, pointerRadius, mid + barThickness / 2, pointerRadius + length, barPaint);
            canvas.drawCircle(mid, pos, pointerRadius, pointerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float length = length();
        if (length <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the slide.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Reverse of the draw mapping. In that example, x = 90 gives 60 / 240 = 0.25.
                float position = (horizontal ? event.getX() : event.getY()) - pointerRadius;
                // Clamped before the picker hears it, so the picker receives the same value this
                // bar stores.
                setSaturation(position / length);
                if (picker != null) {
                    picker.onSaturationChanged(saturation);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
