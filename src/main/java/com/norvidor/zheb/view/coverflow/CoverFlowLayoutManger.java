/*
 * Lays out a horizontal RecyclerView as an overlapping carousel driven by one scroll offset,
 * offsetAll, in pixels. Item i sits at i times the interval along a virtual strip. The offset
 * alone therefore sets which item is centred and how far each neighbour is from the middle, and
 * layoutItems turns that distance into scale, alpha, depth and greyness. Finger scrolls move the
 * offset directly. When scrolling stops, settleTo animates to the nearest item and select reports
 * it.
 */
package com.norvidor.zheb.view.coverflow;

import android.animation.ValueAnimator;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal carousel: one item sits in the middle, its neighbours overlap it at
 * cstInterval x the item's width apart, smaller (unless flat), fainter (alphaItem) or greyer
 * (greyItem) the farther they are. After a scroll it settles on the nearest item, which becomes
 * the centre position and is told to the {@link OnSelected} listener.
 */
public class CoverFlowLayoutManger extends RecyclerView.LayoutManager {

    public interface OnSelected {
        void onItemSelected(int position);
    }

    /**
     * Factors reached at one interval or more from the middle; closer items are interpolated
     * linearly from 1.
     */
    private static final float SIDE_SCALE = 0.8f;
    private static final float SIDE_ALPHA = 0.5f;
    private static final long SETTLE_DURATION = 300L;

    private final boolean isFlat;
    private final boolean isGreyItem;
    private final boolean isAlphaItem;
    /**
     * Spacing between item positions as a fraction of item width; values of zero or less fall back
     * to half a width.
     */
    private final float intervalRatio;

    private int itemWidth;
    private int itemHeight;
    /**
     * Scroll position along the strip, held between 0 and maxOffset by layout and scrolling; it
     * may be fractional.
     */
    private float offsetAll;
    private int pendingPosition = RecyclerView.NO_POSITION;
    private int selectedPosition = 0;
    private RecyclerView.State state;
    private ValueAnimator animator;
    private OnSelected onSelected;

    public CoverFlowLayoutManger(boolean isFlat, boolean isGreyItem, boolean isAlphaItem, float cstInterval) {
        this.isFlat = isFlat;
        this.isGreyItem = isGreyItem;
        this.isAlphaItem = isAlphaItem;
        this.intervalRatio = cstInterval > 0 ? cstInterval : 0.5f;
    }

    public void setOnSelectedListener(OnSelected listener) {
        this.onSelected = listener;
    }

    /** The state of the last layout. */
    public RecyclerView.State getState() {
        return state;
    }

    /** The item in the middle (the nearest one while moving). */
    public int getCenterPosition() {
        float interval = interval();
        if (interval <= 0) {
            // Before the first measurement no offset means anything, so the pending or last
            // selected position is used.
            return pendingPosition != RecyclerView.NO_POSITION ? pendingPosition : selectedPosition;
        }
        // Example: 200 px items at ratio 0.5 give an interval of 100, and an offset of 250 yields
        // round(2.5) = 3.
        int position = Math.round(offsetAll / interval);
        return Math.max(0, Math.min(getItemCount() - 1, position));
    }

    public int getSelectedPos() {
        return selectedPosition;
    }

    private float interval() {
        return itemWidth * intervalRatio;
    }

    private float maxOffset() {
        return Math.max(0, (getItemCount() - 1) * interval());
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.state = state;
        // With nothing to show, or in a pre-layout pass, all views go back to the recycler and the
        // offset restarts at 0.
        if (getItemCount() <= 0 || state.isPreLayout()) {
            removeAndRecycleAllViews(recycler);
            offsetAll = 0;
            return;
        }
        // Item 0 is measured once and its size is used for every item.
        if (itemWidth == 0) {
            View scrap = recycler.getViewForPosition(0);
            addView(scrap);
            measureChildWithMargins(scrap, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(scrap);
            itemHeight = getDecoratedMeasuredHeight(scrap);
            removeAndRecycleView(scrap, recycler);
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            offsetAll = Math.min(pendingPosition, getItemCount() - 1) * interval();
            pendingPosition = RecyclerView.NO_POSITION;
        }
        offsetAll = Math.max(0, Math.min(maxOffset(), offsetAll));
        layoutItems(recycler);
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        float interval = interval();
        int width = getWidth();
        // Centres an item in the view: 1080 px wide with 200 px items gives 440.
        float startX = (width - itemWidth) / 2f;
        int top = (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2 + getPaddingTop();
        for (int i = 0; i < getItemCount(); i++) {
            float left = startX + i * interval - offsetAll;
            // Items lying more than one item width beyond either edge get no view, though the loop
            // still visits every position.
            if (left + itemWidth < -itemWidth || left > width + itemWidth) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecorated(view, Math.round(left), top, Math.round(left) + itemWidth, top + itemHeight);
            // Distance from the middle in intervals, capped at 1. With interval 100 and offset
            // 150, item 1 has distance 0.5, scale 0.9 and alpha 0.75, and its left edge is at 440
            // + 100 - 150 = 390.
            float distance = interval > 0 ? Math.min(1f, Math.abs(i * interval - offsetAll) / interval) : 0f;
            float scale = isFlat ? 1f : 1f - (1f - SIDE_SCALE) * distance;
            view.setScaleX(scale);
            view.setScaleY(scale);
            // Depth falls with distance, so the centred item is drawn above the neighbours it
            // overlaps.
            view.setTranslationZ(-distance * 10f);
            view.setAlpha(isAlphaItem ? 1f - (1f - SIDE_ALPHA) * distance : 1f);
            if (isGreyItem) {
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(1f - distance);
                Paint paint = new Paint();
                paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                // Saturation falls from 1 in the middle to 0 at one interval; the filter takes
                // effect through a hardware layer.
                view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }
        }
        // views of the scrap heap that were not laid out again go back to the pool
        for (RecyclerView.ViewHolder holder : new java.util.ArrayList<>(recycler.getScrapList())) {
            // The scrap list is iterated through a copy because recycling removes entries from it.
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0 || itemWidth == 0) {
            return 0;
        }
        // A finger scroll stops a running settle so the two do not both move the offset.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        float target = Math.max(0, Math.min(maxOffset(), offsetAll + dx));
        // The rounded amount actually moved is returned; at either end it is 0, which tells
        // RecyclerView the scroll has hit the edge.
        int consumed = Math.round(target - offsetAll);
        offsetAll = target;
        layoutItems(recycler);
        return consumed == 0 && dx != 0 ? 0 : consumed;
    }

    @Override
    public void onScrollStateChanged(int newState) {
        super.onScrollStateChanged(newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // When motion stops, the carousel snaps to whichever item is nearest the middle.
            settleTo(getCenterPosition());
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // An out-of-range position is kept as pending only while items are unmeasured; otherwise
        // the call does nothing.
        if (position < 0 || position >= getItemCount()) {
            if (itemWidth == 0) {
                pendingPosition = position;
            }
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        if (itemWidth == 0) {
            pendingPosition = position;
        } else {
            offsetAll = position * interval();
        }
        requestLayout();
        select(position);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        settleTo(position);
    }

    /** Moves the carousel to the position, animated, and selects it. */
    private void settleTo(int position) {
        if (itemWidth == 0) {
            scrollToPosition(position);
            return;
        }
        float target = position * interval();
        if (animator != null) {
            animator.cancel();
        }
        // Already within half a pixel, so the item is selected without animating.
        if (Math.abs(target - offsetAll) < 0.5f) {
            select(position);
            return;
        }
        animator = ValueAnimator.ofFloat(offsetAll, target);
        animator.setDuration(SETTLE_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            offsetAll = (float) a.getAnimatedValue();
            // Each frame reruns layout, which applies the new offset to every visible item.
            requestLayout();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                // onAnimationEnd also fires after a cancel; the flag keeps an interrupted settle
                // from selecting its target.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled) {
                    select(position);
                }
            }
        });
        animator.start();
    }

    private void select(int position) {
        // Listeners hear only real changes, so repeated settles on the same item stay silent.
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        if (onSelected != null) {
            onSelected.onItemSelected(position);
        }
    }
}
