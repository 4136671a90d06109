package com.galmenix.android.sdk.uikit.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SDK's rating bar base (vendor code not in the first commit): a row of five
 * stars (HHPartialView, tagged with their 1-based position); setRating empties them and fills
 * them up to the rating, a tap on a star rates with its position.
 */
public class HHBaseRatingBar extends LinearLayout {
    protected static final int NUM_STARS = 5;
    protected final List<HHPartialView> mPartialViews = new ArrayList<>();

    public HHBaseRatingBar(Context context) {
        this(context, null);
    }

    public HHBaseRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HHBaseRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        for (int i = 1; i <= NUM_STARS; i++) {
            HHPartialView star = new HHPartialView(context);
            star.setTag(i);
            final int position = i;
            star.setOnClickListener(v -> setRating(position));
            mPartialViews.add(star);
            addView(star, new LayoutParams(size, size));
        }
    }

    public void setRating(float rating) {
        if (rating < 0) rating = 0;
        if (rating > NUM_STARS) rating = NUM_STARS;
        emptyRatingBar();
        fillRatingBar(rating);
    }

    /** Empties every star. */
    protected void emptyRatingBar() {
        for (HHPartialView view : mPartialViews) view.setEmpty();
    }

    /** Fills the stars up to rating; the star the rating ends in is filled in part. */
    protected void fillRatingBar(float rating) {
        for (HHPartialView view : mPartialViews) {
            int position = (Integer) view.getTag();
            double ceil = Math.ceil(rating);
            if (position > ceil) view.setEmpty();
            else if (position == ceil) view.setPartialFilled(rating);
            else view.setFilled();
        }
    }
}
