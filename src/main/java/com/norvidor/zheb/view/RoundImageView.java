/*
 * Clips the image to a circle, a rounded rectangle or a plain rectangle taken from the padded
 * content bounds, shades it while pressed, and strokes a border along the same outline. onDraw
 * rebuilds the path from the current size and padding on every pass, so size and padding changes
 * need no extra handling. drawableStateChanged triggers the redraw that adds or removes the
 * pressed shade.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvidor.zheb.R;

/**
 * ImageView cut to a shape (ml_shape_type: none, round = circle, rectangle = rounded corners of
 * ml_radius), with an optional border (ml_border_color, ml_border_width) and a colour laid over it
 * while pressed (ml_press_color at ml_press_alpha).
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Values of ml_shape_type: 1 gives a circle and 2 a rounded rectangle, every other value uses
     * the plain rectangle path, and only 0 also skips the clip.
     */
    private static final int SHAPE_NONE = 0;
    private static final int SHAPE_ROUND = 1;
    private static final int SHAPE_RECTANGLE = 2;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private int borderColor = Color.TRANSPARENT;
    private int borderWidth;
    private int pressColor = Color.BLACK;
    /**
     * Overlay alpha out of 255; 0x42 is about 26 percent.
     */
    private int pressAlpha = 0x42;
    /**
     * Default corner radius of 8 dp, used only by the rounded-rectangle shape.
     */
    private float radius;
    /**
     * Without an attribute the view is a rounded rectangle.
     */
    private int shapeType = SHAPE_RECTANGLE;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = getResources().getDisplayMetrics().density * 8;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyleAttr, 0);
            borderColor = a.getColor(R.styleable.RoundImageView_ml_border_color, borderColor);
            borderWidth = a.getDimensionPixelSize(R.styleable.RoundImageView_ml_border_width, 0);
            pressColor = a.getColor(R.styleable.RoundImageView_ml_press_color, pressColor);
            pressAlpha = a.getInteger(R.styleable.RoundImageView_ml_press_alpha, pressAlpha);
            radius = a.getDimension(R.styleable.RoundImageView_ml_radius, radius);
            shapeType = a.getInt(R.styleable.RoundImageView_ml_shape_type, shapeType);
            a.recycle();
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        pressPaint.setStyle(Paint.Style.FILL);
    }

    private void buildPath() {
        path.reset();
        // The outline follows the content area inside the padding.
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (shapeType == SHAPE_ROUND) {
            // The circle has a radius of half the shorter side: a 100 x 60 area gives 30.
            path.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2f, Path.Direction.CW);
        } else if (shapeType == SHAPE_RECTANGLE) {
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        } else {
            path.addRect(rect, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before layout gives the view a size, nothing is drawn, not even the image.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        buildPath();
        int save = canvas.save();
        // With SHAPE_NONE the path is still built, so the overlay and border follow the whole
        // content rectangle.
        if (shapeType != SHAPE_NONE) {
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
        // The overlay is drawn inside the clip so it takes the shape; setAlpha comes after
        // setColor because setColor replaces the alpha with the colour's own.
        if (isPressed() && pressAlpha > 0) {
            pressPaint.setColor(pressColor);
            pressPaint.setAlpha(pressAlpha);
            canvas.drawPath(path, pressPaint);
        }
        // The clip is dropped before the border, so the stroke, which is centred on the path, is
        // not cut by the shape.
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawPath(path, borderPaint);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Pressed-state changes arrive here, and the redraw lets onDraw add or remove the overlay.
        invalidate();
    }
}
