/*
 * Draws a horizontal progress track sized from its own measurements and animates a float
 * shownValue toward the whole-number target given to setCurrentProcess. onDraw maps shownValue
 * through fraction() onto a track inset 16 dp on each side. It then draws the track, the fill,
 * optional stage marks, a pill bubble with the rounded value kept inside the view, and the start
 * and total labels below. The other setters only store a value and invalidate, and
 * getCurrentProcess returns the target rather than the animated value.
 */
package com.norvidor.zheb.view;

import android.animation.ValueAnimator;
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
 * Progress bar from a start value to a total value: a track, the filled part up to the current
 * value, a bubble over the fill's end with the current value, and the start and total values under
 * the ends (the total can be hidden). The fill grows to a new value over duration ms.
 * Attributes: barColor, bubbleColor, textColor, duration, stageCount (marks along the track).
 */
public class ScheduleBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int barColor = 0xFFFFC107;
    private int bubbleColor = 0xFFFFC107;
    private int textColor = Color.WHITE;
    /**
     * The track colour has no attribute and is always this translucent white.
     */
    private int trackColor = 0x33FFFFFF;
    private int duration = 800;
    /**
     * Marks are drawn only when this is above 1: stageCount - 1 dots split the track into equal
     * parts.
     */
    private int stageCount;

    private int startValue;
    private int totalValue = 100;
    private int currentValue;
    /**
     * The value drawn right now; it starts at 0 and follows the animator toward currentValue.
     */
    private float shownValue;
    private boolean hideTotalText;
    private ValueAnimator animator;

    public ScheduleBar(Context context) {
        this(context, null);
    }

    public ScheduleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScheduleBar, defStyleAttr, 0);
            barColor = a.getColor(R.styleable.ScheduleBar_barColor, barColor);
            bubbleColor = a.getColor(R.styleable.ScheduleBar_bubbleColor, bubbleColor);
            textColor = a.getColor(R.styleable.ScheduleBar_textColor, textColor);
            duration = a.getInt(R.styleable.ScheduleBar_duration, duration);
            stageCount = a.getInt(R.styleable.ScheduleBar_stageCount, 0);
            a.recycle();
        }
        // 11 sp; scaledDensity includes the user's font scale.
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 11);
    }

    public void setStartValue(int startValue) {
        this.startValue = startValue;
        invalidate();
    }

    public void setTotalValue(int totalValue) {
        this.totalValue = totalValue;
        invalidate();
    }

    public void setHideTotalText(boolean hide) {
        this.hideTotalText = hide;
        invalidate();
    }

    public int getCurrentProcess() {
        return currentValue;
    }

    /** Moves the fill to value, animated from where it is. */
    public void setCurrentProcess(int value) {
        this.currentValue = value;
        // Cancelling leaves shownValue where it stopped, so the new animation starts from the
        // partly moved fill instead of jumping.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(shownValue, value);
        // Clamped to 0 because ValueAnimator does not accept a negative duration.
        animator.setDuration(Math.max(0, duration));
        animator.addUpdateListener(a -> {
            shownValue = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
        // With no duration, the fill is set to the target at once.
        if (duration <= 0) {
            shownValue = value;
            invalidate();
        }
    }

    /**
     * Maps a value onto the track from 0 to 1: start 20, total 120 and value 70 give 0.5; values
     * outside the range are clamped.
     */
    private float fraction(float value) {
        int range = totalValue - startValue;
        // An empty or reversed range avoids dividing by zero: the fill is full once the value
        // reaches the total and empty before that.
        if (range <= 0) {
            return value >= totalValue ? 1f : 0f;
        }
        return Math.max(0f, Math.min(1f, (value - startValue) / range));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 200 x 56 dp; resolveSize keeps within an exact or at-most size from the parent.
        setMeasuredDimension(resolveSize((int) (200 * density), widthMeasureSpec),
                resolveSize((int) (56 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + 16 * density;
        float right = getWidth() - getPaddingRight() - 16 * density;
        // When the view is too narrow for the two 16 dp insets, nothing is drawn.
        if (right <= left) {
            return;
        }
        float barHeight = 6 * density;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float bubbleHeight = textHeight + 6 * density;
        // The bar sits 6 dp below the bubble row, and the bubble row is the text height plus 6 dp.
        float barTop = getPaddingTop() + bubbleHeight + 6 * density;

        rect.set(left, barTop, right, barTop + barHeight);
        paint.setColor(trackColor);
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint);
        // x where the fill ends: fraction 0.5 on a track from 32 to 332 gives 182.
        float end = left + (right - left) * fraction(shownValue);
        rect.set(left, barTop, end, barTop + barHeight);
        paint.setColor(barColor);
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint);
        if (stageCount > 1) {
            paint.setColor(textColor);
            for (int i = 1; i < stageCount; i++) {
                // With stageCount 4, dots fall at one quarter, one half and three quarters of the
                // track.
                float x = left + (right - left) * i / stageCount;
                canvas.drawCircle(x, barTop + barHeight / 2, barHeight / 4, paint);
            }
        }

        String current = String.valueOf(Math.round(shownValue));
        float bubbleWidth = paint.measureText(current) + 12 * density;
        // Centred on the fill's end but clamped between the left and right padding, so the bubble
        // stays inside the view; at fraction 0 it rests against the left padding.
        float bubbleLeft = Math.max(getPaddingLeft(), Math.min(end - bubbleWidth / 2, getWidth() - getPaddingRight() - bubbleWidth));
        rect.set(bubbleLeft, getPaddingTop(), bubbleLeft + bubbleWidth, getPaddingTop() + bubbleHeight);
        paint.setColor(bubbleColor);
        canvas.drawRoundRect(rect, bubbleHeight / 2, bubbleHeight / 2, paint);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        // Subtracting half of ascent plus descent centres the glyphs vertically on the bubble's
        // centre.
        canvas.drawText(current, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, paint);

        // ascent is negative, so subtracting it puts the top of the labels 4 dp below the bar.
        float labelBaseline = barTop + barHeight + 4 * density - fm.ascent;
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(String.valueOf(startValue), left, labelBaseline, paint);
        if (!hideTotalText) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(String.valueOf(totalValue), right, labelBaseline, paint);
        }
    }
}
