/*
 * Fills the stars of a rating bar one by one through delayed posts on the inherited handler, with
 * a scale pulse on the star matching a whole rating. fillRatingBar empties stars above the
 * rounded-up rating and schedules a runnable for each other star. emptyRatingBar clears every star
 * in staggered steps. Both first drop callbacks queued under the inherited token when a runnable
 * has been stored.
 */
package com.galmenix.android.sdk.module.video.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.widget.ratingbar.HHAnimationRatingBar;
import com.galmenix.android.sdk.uikit.widget.ratingbar.HHPartialView;

public class HHScaleRatingBar extends HHAnimationRatingBar {
    private static final long ANIMATION_DELAY = 15L;

    public HHScaleRatingBar(Context context) {
        super(context);
    }

    public HHScaleRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HHScaleRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    private Runnable getAnimationRunnable(final float rating, final HHPartialView partialView,
            final int ratingViewId, final double maxIntOfRating) {
        return new Runnable() {
            @Override
            public void run() {
                // Only the star whose tag equals ceil(rating) is partly filled: for rating 3.5 the
                // star tagged 4 gets 3.5, while those tagged 1 to 3 become full.
                if (ratingViewId == maxIntOfRating) {
                    partialView.setPartialFilled(rating);
                } else {
                    partialView.setFilled();
                }
                // True only when rating is a whole number; for example, 3.0 pulses the star tagged
                // 3.
                if (ratingViewId == rating) {
                    Animation circleScaleUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.hh_scale_up);
                    Animation circleScaleDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.hh_scale_down);
                    partialView.startAnimation(circleScaleUpAnimation);
                    partialView.startAnimation(circleScaleDownAnimation);
                }
            }
        };
    }

    @Override
    public void emptyRatingBar() {
        if (mRunnable != null) {
            mHandler.removeCallbacksAndMessages(mRunnableToken);
        }
        long delay = 0L;
        // Each star is cleared 5 ms after the previous one, the first at 5 ms, so five stars are
        // all cleared by 25 ms.
        for (final HHPartialView view : mPartialViews) {
            mHandler.postDelayed(new Runnable() {
                @Override public void run() {
                    view.setEmpty();
                }
            }, delay += 5L);
        }
    }

    @Override
    public void fillRatingBar(final float rating) {
        if (mRunnable != null) {
            mHandler.removeCallbacksAndMessages(mRunnableToken);
        }
        for (final HHPartialView view : mPartialViews) {
            // Each star view must carry an Integer tag holding its index in the bar; the cast
            // fails otherwise.
            final int ratingViewId = (Integer) view.getTag();
            double maxIntOfRating = Math.ceil(rating);
            if (ratingViewId > maxIntOfRating) {
                view.setEmpty();
            } else {
                // mRunnable ends up holding only the last scheduled star's runnable; each runnable
                // is posted with the 15 ms delay.
                mRunnable = getAnimationRunnable(rating, view, ratingViewId, maxIntOfRating);
                postRunnable(mRunnable, ANIMATION_DELAY);
            }
        }
    }
}
