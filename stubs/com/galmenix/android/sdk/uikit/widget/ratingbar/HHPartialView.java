package com.galmenix.android.sdk.uikit.widget.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for one star of the SDK's rating bar (vendor code not in the first commit): draws a
 * grey disc, with the filled part (0..1 of its width) in the rating colour.
 */
public class HHPartialView extends View {
    private float mFilled = 0f;
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HHPartialView(Context context) {
        super(context);
        mEmptyPaint.setColor(0xFFDDDDDD);
        mFillPaint.setColor(0xFFFFB400);
    }

    /** Fills the fraction of this star that rating has beyond its whole part (1 when whole). */
    public void setPartialFilled(float rating) {
        float part = rating % 1;
        mFilled = part == 0 ? 1f : part;
        invalidate();
    }

    public void setFilled() {
        mFilled = 1f;
        invalidate();
    }

    public void setEmpty() {
        mFilled = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, mEmptyPaint);
        if (mFilled > 0) {
            canvas.save();
            canvas.clipRect(0, 0, getWidth() * mFilled, getHeight());
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, mFillPaint);
            canvas.restore();
        }
    }
}
