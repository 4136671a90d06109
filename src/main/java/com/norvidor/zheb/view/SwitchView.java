/*
 * Draws a pill-shaped on/off switch whose slot colour and knob side follow the checked flag.
 * Colours come from layout attributes, with built-in defaults. A click flips the flag through
 * setChecked and then reports the new value to the listener, while a direct call to setChecked
 * gives no callback.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.norvidor.zheb.R;

/**
 * On/off switch: a rounded slot (open_slot_color when on, off_slot_color when off) with a round
 * knob (base_plane_color). A click flips it and tells the {@link OnToggleListener};
 * {@link #setChecked(boolean)} changes the state without calling the listener.
 */
public class SwitchView extends View {

    public interface OnToggleListener {
        void onSwitchChangeListener(boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int basePlaneColor = Color.WHITE;
    private int offSlotColor = 0xFFE3E3E3;
    private int openSlotColor = 0xFF4CD964;
    private boolean checked;
    private OnToggleListener onToggleListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Attributes the layout leaves out keep their defaults; recycle returns the shared
            // array and must come after all reads.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchView, defStyleAttr, 0);
            basePlaneColor = a.getColor(R.styleable.SwitchView_base_plane_color, basePlaneColor);
            offSlotColor = a.getColor(R.styleable.SwitchView_off_slot_color, offSlotColor);
            openSlotColor = a.getColor(R.styleable.SwitchView_open_slot_color, openSlotColor);
            a.recycle();
        }
        setClickable(true);
        // The state is flipped before the listener runs, so the listener receives the new value.
        setOnClickListener(v -> {
            setChecked(!checked);
            if (onToggleListener != null) {
                onToggleListener.onSwitchChangeListener(checked);
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnToggleListener(OnToggleListener listener) {
        this.onToggleListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Default size is 50 x 30 dp; resolveSize keeps it unless the parent's spec is exact or
        // smaller.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // When padding leaves no room, drawing stops instead of using a zero or negative radius.
        if (height <= 0 || right <= left) {
            return;
        }
        float radius = height / 2f;
        rect.set(left, top, right, bottom);
        paint.setColor(checked ? openSlotColor : offSlotColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Gap between knob and slot edge, at least 1 px. A 60 px high slot gives radius 30, inset
        // 4 and a knob of radius 26.
        float inset = Math.max(1f, height / 15f);
        float knobRadius = radius - inset;
        // The knob centre sits one radius in from whichever end the state picks, so it fills that
        // end's round cap.
        float cx = checked ? right - radius : left + radius;
        paint.setColor(basePlaneColor);
        canvas.drawCircle(cx, top + radius, knobRadius, paint);
    }
}
