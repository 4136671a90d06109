package com.norvidor.zheb.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * Span that draws the text it covers as a tag: the text in a small rounded box before the rest
 * of the line. The box's fill colour comes from colorAlpha (0-255) over the tag's base colour,
 * the text is drawn at the line's size minus sizeDelta pixels.
 */
public class TagImageSpan extends ImageSpan {

    private static final int TAG_COLOR = 0xFFFF5A4A;

    private final int alpha;
    private final int sizeDelta;
    private final RectF rect = new RectF();

    /**
     * @param alpha     opacity (0-255) of the tag's background; 0 draws only its outline
     * @param sizeDelta pixels by which the tag's text is smaller than the line's
     */
    public TagImageSpan(int alpha, int sizeDelta) {
        super(new ColorDrawable(Color.TRANSPARENT));
        this.alpha = alpha;
        this.sizeDelta = sizeDelta;
    }

    private float tagTextSize(Paint paint) {
        float size = paint.getTextSize() * 0.8f - sizeDelta;
        return size > 1f ? size : paint.getTextSize();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float oldSize = paint.getTextSize();
        paint.setTextSize(tagTextSize(paint));
        float width = paint.measureText(text, start, end);
        paint.setTextSize(oldSize);
        if (fm != null) {
            Paint.FontMetricsInt lineMetrics = paint.getFontMetricsInt();
            fm.ascent = lineMetrics.ascent;
            fm.descent = lineMetrics.descent;
            fm.top = lineMetrics.top;
            fm.bottom = lineMetrics.bottom;
        }
        return Math.round(width + oldSize * 0.6f);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        float oldSize = paint.getTextSize();
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        float padding = oldSize * 0.2f;
        float tagSize = tagTextSize(paint);
        paint.setTextSize(tagSize);
        float textWidth = paint.measureText(text, start, end);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float centerY = y + (paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / 2f;
        float boxHeight = fm.descent - fm.ascent;
        rect.set(x, centerY - boxHeight / 2f, x + textWidth + padding * 2, centerY + boxHeight / 2f);
        float radius = boxHeight / 4f;
        paint.setColor(TAG_COLOR);
        if (alpha > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(Math.min(255, alpha));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        paint.setAlpha(255);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(text, start, end, x + padding, centerY - (fm.ascent + fm.descent) / 2f, paint);
        paint.setTextSize(oldSize);
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }
}
