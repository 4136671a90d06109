/*
 * Counts the text up from 0 to a stored target. The withNumber overloads store the target and
 * choose integer or one-decimal formatting, and setDuration sets how long the count takes. start
 * builds a new decelerating ValueAnimator that formats each frame's value into the text. Detaching
 * the view ends the animator.
 */
package com.norvidor.zheb.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * TextView that counts up from 0 to the number given to {@link #withNumber(float)} or
 * {@link #withNumber(int)} over {@link #setDuration(long)} when {@link #start()} is called.
 * Decimal numbers show one decimal place.
 */
public class RiseNumberTextView extends AppCompatTextView {

    private static final long DEFAULT_DURATION = 1000;

    private float number;
    /**
     * Set by whichever withNumber overload ran last; format then rounds to a whole number or keeps
     * one decimal.
     */
    private boolean isInt;
    private long duration = DEFAULT_DURATION;
    private ValueAnimator animator;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RiseNumberTextView withNumber(float number) {
        this.number = number;
        this.isInt = false;
        return this;
    }

    public RiseNumberTextView withNumber(int number) {
        this.number = number;
        this.isInt = true;
        return this;
    }

    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    public void start() {
        // A previous run is cancelled so that two animators never write the text at the same time.
        if (animator != null) {
            animator.cancel();
        }
        // The count always starts at 0, so a negative target counts down.
        animator = ValueAnimator.ofFloat(0f, number);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> setText(format((float) animation.getAnimatedValue())));
        animator.start();
        // With a duration of 0 the final value is written directly.
        if (duration <= 0) {
            setText(format(number));
        }
    }

    private String format(float value) {
        if (isInt) {
            // Rounds to the nearest whole number: 12.5 shows as 13.
            return String.valueOf(Math.round(value));
        }
        // Uses the device locale, so the decimal separator follows it; 3.14 shows as 3.1 with a
        // point.
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // end, unlike cancel, moves the animator to its final value, so the text finishes on
            // the target.
            animator.end();
        }
    }
}
