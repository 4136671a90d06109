/*
 * Keeps a single line of text inside the view's inner width by lowering its size in 1-pixel steps,
 * stopping near 8sp, and lets it grow back to the last size that was set explicitly. The public
 * setTextSize records that size as the ceiling. Text changes and width changes rerun the fit from
 * the ceiling. The fit writes through the superclass method so that the ceiling is not
 * overwritten.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line TextView that shrinks its text size until the text fits its width, and goes back
 * up to the size it was given when there is room again.
 */
public class AutoZoomTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8f;

    /**
     * Ceiling in pixels for every fit. It is taken from the inflated size in the constructor and
     * from each public setTextSize call, but never from refitText.
     */
    private float maxTextSize;
    private final Paint testPaint = new Paint();

    public AutoZoomTextView(Context context) {
        this(context, null);
    }

    public AutoZoomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoZoomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
        setMaxLines(1);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
        // Refits right away so a new ceiling takes effect at once. Before layout the width is 0,
        // so refitText does nothing.
        refitText(getText(), getWidth());
    }

    private void refitText(CharSequence text, int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // Leaves the size alone when there is no room, no text, or no ceiling yet. During
        // construction the width is still 0, so this return comes before testPaint is touched.
        if (available <= 0 || TextUtils.isEmpty(text) || maxTextSize <= 0) {
            return;
        }
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        float size = maxTextSize;
        // Copies the view's paint so that typeface and other settings match the real drawing,
        // while trial sizes never touch the view's own paint.
        testPaint.set(getPaint());
        testPaint.setTextSize(size);
        // Example: with a ceiling of 48px and room for 250px of text, the size steps down 47, 46,
        // and so on until the text fits. Because the check comes before each step, the result can
        // land up to one pixel under minSize. A ceiling that is already below minSize is used as
        // it is.
        while (size > minSize && testPaint.measureText(text.toString()) > available) {
            size -= 1f;
            testPaint.setTextSize(size);
        }
        // Calls the superclass so maxTextSize keeps the requested size, and skips the call when
        // nothing changed.
        if (getTextSize() != size) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text, getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width affects the fit, so height-only changes are ignored.
        if (w != oldw) {
            refitText(getText(), w);
        }
    }
}
