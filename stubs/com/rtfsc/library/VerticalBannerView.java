/*
 * Stand-in for com.rtfsc:verticalbannerview (VerticalBannerView), which no reachable registry
 * serves. Own code written from the app's callers: shows one item of its adapter at a time and,
 * while started, slides the next one up into place every few seconds.
 */
package com.rtfsc.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class VerticalBannerView extends FrameLayout {

    private BaseBannerAdapter<?> mAdapter;
    private View mFirst;
    private View mSecond;
    private int mPosition;
    private long mGap = 4000;
    private long mAnimDuration = 1000;
    private boolean mStarted;
    private AnimatorSet mAnimator;
    private final Runnable mTick = this::next;

    public VerticalBannerView(Context context) {
        this(context, null);
    }

    public VerticalBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(true);
    }

    public void setGap(long gap) {
        mGap = gap;
    }

    public void setAnimDuration(long duration) {
        mAnimDuration = duration;
    }

    public void setAdapter(BaseBannerAdapter<?> adapter) {
        if (mAdapter != null) mAdapter.setOnDataChangedListener(null);
        mAdapter = adapter;
        if (adapter != null) adapter.setOnDataChangedListener(this::reset);
        reset();
    }

    private void reset() {
        boolean started = mStarted;
        stop();
        removeAllViews();
        mFirst = mSecond = null;
        mPosition = 0;
        if (mAdapter == null || mAdapter.getCount() == 0) return;
        mFirst = mAdapter.getView(this);
        mSecond = mAdapter.getView(this);
        addView(mFirst);
        addView(mSecond);
        bind(mFirst, 0);
        mSecond.setVisibility(View.INVISIBLE);
        if (started) start();
    }

    @SuppressWarnings("unchecked")
    private void bind(View view, int position) {
        ((BaseBannerAdapter<Object>) mAdapter).setItem(view, mAdapter.getItem(position));
    }

    /** Starts cycling; with fewer than two items nothing moves. */
    public void start() {
        mStarted = true;
        removeCallbacks(mTick);
        if (mAdapter != null && mAdapter.getCount() > 1) postDelayed(mTick, mGap);
    }

    public void stop() {
        mStarted = false;
        removeCallbacks(mTick);
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
            // A slide cut short leaves the current item in place.
            if (mFirst != null) mFirst.setTranslationY(0f);
            if (mSecond != null) {
                mSecond.setTranslationY(0f);
                mSecond.setVisibility(View.INVISIBLE);
            }
        }
    }

    public boolean isStarted() {
        return mStarted;
    }

    private void next() {
        if (!mStarted || mAdapter == null || mAdapter.getCount() < 2 || mFirst == null) return;
        int nextPos = (mPosition + 1) % mAdapter.getCount();
        bind(mSecond, nextPos);
        mSecond.setVisibility(View.VISIBLE);
        float h = getHeight();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(mFirst, View.TRANSLATION_Y, 0f, -h),
                ObjectAnimator.ofFloat(mSecond, View.TRANSLATION_Y, h, 0f));
        set.setDuration(mAnimDuration);
        set.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                View old = mFirst;
                mFirst = mSecond;
                mSecond = old;
                mSecond.setVisibility(View.INVISIBLE);
                mSecond.setTranslationY(0f);
                mPosition = nextPos;
                if (mStarted) postDelayed(mTick, mGap);
            }
        });
        mAnimator = set;
        set.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        if (mAnimator != null) mAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mStarted) start();
    }
}
