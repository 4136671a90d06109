/*
 * Draws the image clipped to the largest circle centred in the padded content area, then strokes
 * an optional ring just inside that circle's edge. The three constructors chain into the last one,
 * which reads the border attributes and swaps the default FIT_CENTER scale type for CENTER_CROP.
 * The two setters only store a value and request a redraw, and onDraw reads both fields again on
 * every pass.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvidor.zheb.R;

/**
 * ImageView that shows its image cut to the largest circle that fits, with an optional ring
 * (border_color, border_width) around it.
 */
public class ImageCircleView extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private int borderColor = Color.WHITE;
    /**
     * Ring thickness in pixels; the default of 0 means onDraw strokes no ring.
     */
    private int borderWidth;

    public ImageCircleView(Context context) {
        this(context, null);
    }

    public ImageCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageCircleView, defStyleAttr, 0);
            borderColor = a.getColor(R.styleable.ImageCircleView_border_color, borderColor);
            borderWidth = a.getDimensionPixelSize(R.styleable.ImageCircleView_border_width, 0);
            a.recycle();
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        // Only the plain default is replaced, so a scaleType given in XML is kept; CENTER_CROP
        // fills the whole content box, so the circle has no empty bands.
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the shorter side: a 200 x 120 content area gives a radius of 60.
        float radius = Math.min(width, height) / 2f;
        // When padding leaves no room for a circle, the image is drawn without a clip.
        if (radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // The clip lasts only until restoreToCount, so the ring below is drawn on the unclipped
        // canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // Inset by half the stroke so the ring's outer edge meets the clip circle: radius 60
            // and width 4 give a circle of 58, stroked from 56 to 60.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
