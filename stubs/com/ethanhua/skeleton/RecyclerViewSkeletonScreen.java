/*
 * Stand-in for com.ethanhua:skeleton (RecyclerViewSkeletonScreen), which no reachable registry
 * serves. Own code written from the app's callers: while shown, the RecyclerView lists `count`
 * copies of the placeholder layout, gently pulsing; hide() gives the list back its real adapter.
 */
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen implements SkeletonScreen {

    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter<?> mActualAdapter;
    private final SkeletonAdapter mSkeletonAdapter;

    private RecyclerViewSkeletonScreen(Builder builder) {
        mRecyclerView = builder.mRecyclerView;
        mActualAdapter = builder.mActualAdapter;
        mSkeletonAdapter = new SkeletonAdapter(builder.mItemLayout, builder.mCount,
                builder.mShimmer ? builder.mDuration : 0);
    }

    @Override
    public void show() {
        // Only swaps adapters, whereas the library's show also freezes the list's layout while the
        // placeholders are up (its frozen option defaults to true); this stub never freezes it.
        mRecyclerView.setAdapter(mSkeletonAdapter);
    }

    @Override
    public void hide() {
        mRecyclerView.setAdapter(mActualAdapter);
    }

    public static class Builder {
        private final RecyclerView mRecyclerView;
        private RecyclerView.Adapter<?> mActualAdapter;
        private int mItemLayout;
        private int mCount = 10;
        private int mDuration = 1000;
        private boolean mShimmer = true;

        public Builder(@NonNull RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }

        /** The adapter given back on hide(). */
        public Builder adapter(@Nullable RecyclerView.Adapter<?> adapter) {
            mActualAdapter = adapter;
            return this;
        }

        public Builder load(@LayoutRes int itemLayout) {
            mItemLayout = itemLayout;
            return this;
        }

        public Builder count(int count) {
            mCount = count;
            return this;
        }

        /** Length of one pulse, in ms. */
        public Builder duration(int duration) {
            mDuration = duration;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            mShimmer = shimmer;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    private static final class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int mLayout;
        private final int mCount;
        private final int mPulse;

        SkeletonAdapter(int layout, int count, int pulse) {
            mLayout = layout;
            mCount = count;
            mPulse = pulse;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mLayout, parent, false);
            if (mPulse > 0) {
                // The shimmer here is an alpha pulse of each whole placeholder between full and
                // half opacity, where the library wraps each item in a shimmer layout that sweeps
                // a highlight across it.
                ObjectAnimator pulse = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.5f);
                pulse.setDuration(mPulse);
                pulse.setRepeatMode(ValueAnimator.REVERSE);
                pulse.setRepeatCount(ValueAnimator.INFINITE);
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        pulse.start();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        pulse.cancel();
                        v.setAlpha(1f);
                    }
                });
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return mCount;
        }
    }
}
