package com.norvidor.base_ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line label whose characters are spread evenly over the whole width (the first at the left
 * edge, the last at the right edge), so labels of different lengths line up at both ends. Text
 * wider than the view, or a single character, is drawn as a plain TextView draws it.
 */
public class SpreadTextView extends AppCompatTextView {

    public SpreadTextView(Context context) {
        super(context);
    }

    public SpreadTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpreadTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** the x of each character's left edge when spread over the content width, or null if not spread */
    float[] spreadPositions() {
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        int available = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (length < 2 || available <= 0) {
            return null;
        }
        TextPaint paint = getPaint();
        float[] widths = new float[length];
        paint.getTextWidths(text, 0, length, widths);
        float total = 0;
        for (float w : widths) {
            total += w;
        }
        if (total >= available) {
            return null;
        }
        float gap = (available - total) / (length - 1);
        float[] xs = new float[length];
        float x = getCompoundPaddingLeft();
        for (int i = 0; i < length; i++) {
            xs[i] = x;
            x += widths[i] + gap;
        }
        return xs;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] xs = spreadPositions();
        if (xs == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int top = getCompoundPaddingTop();
        int contentHeight = getHeight() - top - getCompoundPaddingBottom();
        float baseline = top + (contentHeight - (fm.descent - fm.ascent)) / 2f - fm.ascent;
        CharSequence text = getText();
        for (int i = 0; i < xs.length; i++) {
            canvas.drawText(text, i, i + 1, xs[i], baseline, paint);
        }
    }
}
