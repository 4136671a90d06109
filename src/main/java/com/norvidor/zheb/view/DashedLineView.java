/*
 * Draws one dashed line through the middle of the view. It runs vertically when the view is taller
 * than wide, and horizontally otherwise, including when the view is square. Padding shortens the
 * line at its two ends, but the cross-axis position is the plain middle and ignores padding.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed line along the middle of the view: vertical when the view is taller than wide,
 * horizontal otherwise.
 */
public class DashedLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DashedLineView(Context context) {
        this(context, null);
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFCCCCCC);
        // At least 1px so the line stays visible on low-density screens.
        paint.setStrokeWidth(Math.max(1f, density));
        // Dashes 4dp long with 3dp gaps, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
        // Renders the view through a software layer, so the dash effect is applied by the software
        // renderer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // A square view has equal sides and gets the horizontal line.
        if (getHeight() > getWidth()) {
            float x = getWidth() / 2f;
            path.moveTo(x, getPaddingTop());
            path.lineTo(x, getHeight() - getPaddingBottom());
        } else {
            float y = getHeight() / 2f;
            path.moveTo(getPaddingLeft(), y);
            path.lineTo(getWidth() - getPaddingRight(), y);
        }
        canvas.drawPath(path, paint);
    }
}
