/*
 * Span drawing its text over a rounded box of fixed height; draw uses the width that getSize
 * stored.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private final int bgColor;
    private final int textColor;
    private final int radius;
    private final int height;
    private final int hPadding;
    private int size;

    public RoundBackgroundColorSpan(int bgColor, int textColor, int radius, int height, int hPadding) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.radius = radius;
        this.height = height;
        this.hPadding = hPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(bgColor);
        float realHeight = (paint.descent() - paint.ascent());
        float ddd = height - realHeight;
        // The box runs from ascent raised by ddd to descent, so it is height tall; height 40 with
        // font height 30 gives ddd 10.
        RectF rect = new RectF(x, y + paint.ascent() - ddd, x + size, y + paint.descent());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor);
        // Shifting the baseline up ddd/2, 5 in that example, centres the text vertically in the
        // box.
        canvas.drawText(text, start, end, x + hPadding, y - ddd / 2, paint);
        paint.setColor(color);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        size = (int) paint.measureText(text, start, end) + 2 * hPadding;
        // Returned width adds one more hPadding than the box, leaving a gap after it.
        return size + hPadding;
    }
}
