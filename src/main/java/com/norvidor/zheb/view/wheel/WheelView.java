/*
 * Draws adapter item views through a private vertical LinearLayout that is never added as a child.
 * buildItems refills that layout from the adapter on every measure and every draw, and onDraw
 * translates the canvas so the current item sits in the middle, shifted by scrollingOffset. The
 * wheel's position is the pair currentItem and scrollingOffset, and doScroll is the one place that
 * moves it. Its pixels come either from finger moves in onTouchEvent or from the Scroller, stepped
 * frame by frame in computeScroll. A fling runs with justifying false and ends by calling justify,
 * whose own scroll runs with justifying true and ends by zeroing the offset.
 */
package com.norvidor.zheb.view.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import com.norvidor.zheb.view.wheel.adapter.AbstractWheelTextAdapter;
import com.norvidor.zheb.view.wheel.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Vertical picker wheel: shows visibleItems rows of its adapter around the current item, which
 * sits in the middle. Dragging or flinging moves the rows; when the movement stops, the nearest
 * row becomes the current item and the changing listeners are called with the old and new index.
 */
public class WheelView extends View {

    private static final int DEF_VISIBLE_ITEMS = 5;
    /**
     * Duration in milliseconds of the animated scrolls started by scroll and justify.
     */
    private static final int SCROLL_DURATION = 400;
    /**
     * The shadow gradients run from the dark colour at the top and bottom edges to the mid colour
     * towards the middle row.
     */
    private static final int SHADOW_COLOR_DARK = 0xFF111111;
    private static final int SHADOW_COLOR_MID = 0x00AAAAAA;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    /**
     * Cached height of one row in pixels; 0 means not yet measured, and invalidateWheel(true)
     * resets it so the next build measures again.
     */
    private int itemHeight;

    /** Laid-out views of the items from firstItem on. */
    private LinearLayout itemsLayout;
    /**
     * Adapter index of the first view in itemsLayout; onDraw needs it to find the current item's
     * row inside the layout.
     */
    private int firstItem;
    /**
     * Views taken out of itemsLayout and handed back to the adapter as convertView on the next
     * build, so rows are refilled rather than made again each frame.
     */
    private final List<View> recycledItems = new LinkedList<>();

    /** Pixels the rows are moved from their rest position; positive moves them down. */
    private int scrollingOffset;
    private boolean isScrollingPerformed;

    private boolean drawShadows = true;
    private Drawable centerDrawable;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    private Bitmap lineShader;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawBorderLines;

    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Scroller Y at the previous computeScroll; every animation starts at 0 and resets this to 0,
     * so each frame applies only the increment since the last one.
     */
    private int lastScrollY;
    private float lastTouchY;
    /**
     * True while a settling scroll from scroll or justify runs, false during a fling; it decides
     * whether computeScroll may stop the animation at either end and whether its end zeroes the
     * offset or settles first.
     */
    private boolean justifying;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A plain data change keeps the cached row height and reuses the views; an
            // invalidation drops both.
            invalidateWheel(false);
        }

        @Override
        public void onInvalidated() {
            invalidateWheel(true);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context, new DecelerateInterpolator());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling starts at 0 and is bounded only by the int range; a downward fling
                // (positive velocity) raises the scroller's Y, which doScroll turns into rows
                // moving down towards lower indices.
                lastScrollY = 0;
                int maxY = 0x7FFFFFFF;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -maxY, maxY);
                // Marks this animation as a fling, so computeScroll may stop it at either end and
                // onScrollEnded settles it with justify.
                justifying = false;
                postInvalidateOnAnimation();
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        linePaint.setStyle(Paint.Style.STROKE);
        // The lines above and below the middle row are one density unit thick, and at least one
        // pixel.
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            // Detaching from the old adapter stops its later changes from rebuilding this wheel.
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Caches are dropped because the new adapter's rows may have another height.
        invalidateWheel(true);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // Iterating over a copy lets a listener add or remove listeners from inside onChanged.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Makes index the current item; an index outside the adapter's items is ignored. Animated,
     * the rows scroll there and the listeners are called as each row passes the middle.
     */
    public void setCurrentItem(int index, boolean animated) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int itemCount = viewAdapter.getItemsCount();
        if (index < 0 || index >= itemCount) {
            return;
        }
        if (index == currentItem) {
            return;
        }
        // The animation needs a known row height and a shown view; otherwise the item is set at
        // once.
        if (animated && getItemHeight() > 0 && isShown()) {
            scroll(index - currentItem, SCROLL_DURATION);
        } else {
            // The jump drops any leftover drag offset so the new item is drawn exactly in the
            // middle.
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    /** Scrolls the wheel by itemsToScroll rows (positive: towards higher indices). */
    public void scroll(int itemsToScroll, int time) {
        // Any running fling or settle is cut off so that two animations never feed doScroll at
        // once.
        scroller.forceFinished(true);
        lastScrollY = 0;
        // A negative distance moves the rows up towards higher indices, and subtracting
        // scrollingOffset makes the scroll end on a row boundary. Example: with h 50, offset 10
        // and itemsToScroll 2 the distance is -110, which leaves an offset of -100, exactly two
        // rows.
        int distance = -(itemsToScroll * getItemHeight()) - scrollingOffset;
        scroller.startScroll(0, 0, 0, distance, time);
        // As a settling scroll it ends by zeroing the offset rather than calling justify again.
        justifying = true;
        postInvalidateOnAnimation();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    public boolean drawShadows() {
        return drawShadows;
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    /** Drawable laid over the middle row. */
    public void setWheelForeground(int resource) {
        centerDrawable = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    /** Bitmap stretched along the lines above and below the middle row. */
    public void setLineShader(Bitmap lineShader) {
        this.lineShader = lineShader;
        // Either setter turns the border lines on; when a shader bitmap is set, it is drawn in
        // place of the painted lines.
        drawBorderLines = true;
        invalidate();
    }

    /** Colour of the lines above and below the middle row. */
    public void setProvinceLineBorder(int color) {
        linePaint.setColor(color);
        drawBorderLines = true;
        invalidate();
    }

    /** The layout holding the item views currently built, from the first visible one on. */
    public LinearLayout getLayout() {
        return itemsLayout;
    }

    /**
     * Rebuilds the item views. With clearCaches the recycled views are dropped too (use after
     * the adapter's data changed so that the wheel's size is measured again).
     */
    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            recycledItems.clear();
            if (itemsLayout != null) {
                itemsLayout.removeAllViews();
            }
            // Offset and row height are reset together because the offset is counted in pixels of
            // the old row height.
            scrollingOffset = 0;
            itemHeight = 0;
        } else if (itemsLayout != null) {
            // Without clearing caches, the current views go to the recycle list and are refilled
            // with the new data on the next build.
            recycleAll();
        }
        // Keeps the current item inside a data set that shrank: 3 items with currentItem 7 gives
        // 2, and no items gives 0. Listeners are not told of this change.
        if (viewAdapter != null && currentItem >= viewAdapter.getItemsCount()) {
            currentItem = Math.max(0, viewAdapter.getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    private void recycleAll() {
        // Views are collected from the last child backwards, so buildItems, taking from the front,
        // reuses them in reverse order; any view serves because the adapter refills it.
        for (int i = itemsLayout.getChildCount() - 1; i >= 0; i--) {
            recycledItems.add(itemsLayout.getChildAt(i));
        }
        itemsLayout.removeAllViews();
    }

    private int getItemHeight() {
        if (itemHeight != 0) {
            return itemHeight;
        }
        if (itemsLayout != null && itemsLayout.getChildCount() > 0 && itemsLayout.getChildAt(0) != null) {
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
            return itemHeight;
        }
        // Before any row exists, an even share of the view's height is returned and not cached; a
        // height of 250 with 5 visible rows gives 50.
        int visible = Math.max(1, visibleItems);
        return getHeight() / visible;
    }

    /**
     * Fills itemsLayout with the views of the items that can show, counted from the current
     * item and the scrolling offset; only indices inside the adapter get a view.
     */
    private void buildItems(int widthSpec) {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        } else {
            recycleAll();
        }
        if (viewAdapter == null) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // The text adapter learns the current item before it builds views, so it can colour and
        // size that row apart.
        if (viewAdapter instanceof AbstractWheelTextAdapter) {
            ((AbstractWheelTextAdapter) viewAdapter).setCurrentIndex(currentItem);
        }
        int h = itemHeight;
        // Whole rows the drag has moved past the current item; before the row height is known the
        // shift is 0.
        int shift = h > 0 ? scrollingOffset / h : 0;
        int half = visibleItems / 2 + 1;
        // The range covers the visible rows plus spare rows on each side, so rows moving in during
        // a scroll are already built. Example: 5 visible, currentItem 10, shift 0 gives half 3 and
        // builds items 6 to 14, clipped to 0 and count - 1.
        int first = Math.max(0, currentItem - shift - half - 1);
        int last = Math.min(count - 1, currentItem - shift + half + 1);
        firstItem = first;
        for (int i = first; i <= last; i++) {
            View convert = recycledItems.isEmpty() ? null : recycledItems.remove(0);
            View view = viewAdapter.getItem(i, convert, itemsLayout);
            if (view == null) {
                continue;
            }
            // addView throws if the child already has a parent, so a view the adapter returns
            // still attached elsewhere is detached first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            itemsLayout.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // An unspecified height lets every row take its natural height, so the layout is as tall
        // as all the built rows together.
        itemsLayout.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The first row's height is taken for every row; the drawing and scroll arithmetic assume
        // rows of equal height.
        if (itemHeight == 0 && itemsLayout.getChildCount() > 0) {
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // With an exact width the rows are measured at that width less padding; otherwise they
        // report their natural width, which then sizes the wheel.
        int innerWidthSpec = widthMode == MeasureSpec.EXACTLY
                ? MeasureSpec.makeMeasureSpec(Math.max(0, widthSize - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        buildItems(innerWidthSpec);

        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = Math.max(itemsLayout.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Without an exact height the wheel asks for visibleItems rows plus padding, e.g. 5
            // rows of 40 pixels with no padding give 200.
            height = Math.max(getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Rebuilding here picks up changes of currentItem and scrollingOffset made since the last
        // frame, as scrolling only invalidates and never requests a layout.
        buildItems(MeasureSpec.makeMeasureSpec(Math.max(0, innerWidth), MeasureSpec.EXACTLY));
        // The layout gets its bounds here by hand because it has no parent to lay it out.
        itemsLayout.layout(0, 0, Math.max(0, innerWidth), itemsLayout.getMeasuredHeight());
        int h = getItemHeight();
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0 && h > 0) {
            // Example: height 250, h 50, currentItem 10, firstItem 6 and offset 0 give top = 125 -
            // 25 - 200 = -100, so row 10 begins at 100, half a row above the centre.
            int center = getHeight() / 2;
            // the current item's top edge sits at center - h / 2, moved by the scrolling offset
            int top = center - h / 2 - (currentItem - firstItem) * h + scrollingOffset;
            canvas.save();
            canvas.translate(getPaddingLeft(), top);
            itemsLayout.draw(canvas);
            canvas.restore();
        }
        drawCenter(canvas, h);
        if (drawShadows) {
            drawShadows(canvas, h);
        }
    }

    private void drawCenter(Canvas canvas, int h) {
        int center = getHeight() / 2;
        int top = center - h / 2;
        int bottom = center + h / 2;
        if (centerDrawable != null) {
            centerDrawable.setBounds(0, top, getWidth(), bottom);
            centerDrawable.draw(canvas);
        }
        if (drawBorderLines) {
            if (lineShader != null) {
                Rect src = new Rect(0, 0, lineShader.getWidth(), lineShader.getHeight());
                // Bitmap lines take the paint's stroke width as their height, so they match the
                // painted lines.
                int lh = Math.max(1, Math.round(linePaint.getStrokeWidth()));
                canvas.drawBitmap(lineShader, src, new Rect(0, top, getWidth(), top + lh), null);
                canvas.drawBitmap(lineShader, src, new Rect(0, bottom - lh, getWidth(), bottom), null);
            } else {
                canvas.drawLine(0, top, getWidth(), top, linePaint);
                canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
            }
        }
    }

    private void drawShadows(Canvas canvas, int h) {
        if (topShadow == null) {
            int[] colors = {SHADOW_COLOR_DARK, SHADOW_COLOR_MID, SHADOW_COLOR_MID};
            topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        }
        // Each shadow covers one and a half rows from its edge of the view.
        int size = (int) (1.5 * h);
        topShadow.setBounds(0, 0, getWidth(), size);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - size, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are still consumed when the wheel is disabled or empty, so they do not pass to
        // views below.
        if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling or settle so the finger takes over.
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                isScrollingPerformed = true;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The distance is truncated to whole pixels and lastTouchY moves only when at
                // least one pixel was applied, so slow sub-pixel moves add up instead of being
                // lost.
                int distance = (int) (event.getY() - lastTouchY);
                if (distance != 0) {
                    lastTouchY = event.getY();
                    doScroll(distance);
                }
                break;
            default:
                break;
        }
        // The detector returns true on a fling, whose animation settles the wheel when it ends;
        // only a plain release or a cancel settles it here.
        boolean flung = gestureDetector.onTouchEvent(event);
        if (!flung && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            justify();
        } else if (event.getAction() == MotionEvent.ACTION_UP && !scroller.isFinished()) {
            isScrollingPerformed = true;
        }
        return true;
    }

    /** Moves the rows by delta pixels; every whole row passed changes the current item. */
    private void doScroll(int delta) {
        scrollingOffset += delta;
        int h = getItemHeight();
        if (h <= 0) {
            return;
        }
        int count = viewAdapter.getItemsCount();
        // Integer division truncates towards zero, so the offset keeps its sign and ends within
        // one row. Example: h 50, currentItem 5, offset 120 gives steps 2, item 3 and offset 20.
        int steps = scrollingOffset / h;
        int pos = currentItem - steps;
        // At either end the step count is cut to the rows left, and the surplus stays in the
        // offset to be clamped below. Example: currentItem 1, offset 120, h 50: pos -1 becomes 0
        // with steps 1, leaving 70, which the first branch limits to 25.
        if (pos < 0) {
            steps = currentItem;
            pos = 0;
        } else if (pos >= count) {
            steps = currentItem - count + 1;
            pos = count - 1;
        }
        int offset = scrollingOffset;
        if (pos != currentItem) {
            int old = currentItem;
            currentItem = pos;
            notifyChangingListeners(old, currentItem);
        }
        scrollingOffset = offset - steps * h;
        // past either end the rows move at most half a row
        if (scrollingOffset > h / 2 && currentItem == 0) {
            scrollingOffset = h / 2;
        } else if (scrollingOffset < -h / 2 && currentItem == count - 1) {
            scrollingOffset = -h / 2;
        } else if (scrollingOffset > h) {
            scrollingOffset = h;
        } else if (scrollingOffset < -h) {
            scrollingOffset = -h;
        }
        invalidate();
    }

    /** Scrolls to the nearest row after a drag or fling ended. */
    private void justify() {
        int h = getItemHeight();
        int offset = scrollingOffset;
        // With no row height or no offset there is nothing to settle, so the state is reset
        // directly.
        if (h <= 0 || offset == 0) {
            isScrollingPerformed = false;
            scrollingOffset = 0;
            invalidate();
            return;
        }
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        int target = 0;
        // Past half a row the wheel goes on to the next row when one exists on that side,
        // otherwise it returns. Example: h 50, offset 30 at item 4 gives target 50, a 20 pixel
        // scroll that makes doScroll step to item 3 with offset 0; an offset of 20 gives target 0
        // and scrolls back.
        if (Math.abs(offset) > h / 2) {
            boolean canMoveUp = offset > 0 && currentItem > 0;
            boolean canMoveDown = offset < 0 && currentItem < count - 1;
            if (canMoveUp) {
                target = h;
            } else if (canMoveDown) {
                target = -h;
            }
        }
        lastScrollY = 0;
        // The scroller starts at 0, so its Y runs from 0 to target - offset and computeScroll
        // passes each frame's increment to doScroll.
        scroller.startScroll(0, 0, 0, target - offset, SCROLL_DURATION);
        justifying = true;
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once an animation has finished and been handled, so
        // between animations this does nothing.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0 && viewAdapter != null && viewAdapter.getItemsCount() > 0) {
                doScroll(delta);
            }
            // a fling that hits either end stops there
            int h = getItemHeight();
            // Only flings are cut off here, once the offset reaches half a row beyond the first or
            // last item; the justify that follows then brings the rows back.
            if (!justifying && h > 0
                    && ((currentItem == 0 && scrollingOffset >= h / 2)
                    || (currentItem == viewAdapter.getItemsCount() - 1 && scrollingOffset <= -h / 2))) {
                scroller.forceFinished(true);
            }
            if (scroller.isFinished()) {
                onScrollEnded();
            } else {
                // Posting another frame keeps computeScroll running until the scroller finishes.
                postInvalidateOnAnimation();
            }
        }
    }

    private void onScrollEnded() {
        // A finished settle leaves the current row exactly in the middle; a finished fling is
        // settled first.
        if (justifying) {
            justifying = false;
            isScrollingPerformed = false;
            scrollingOffset = 0;
            invalidate();
        } else {
            justify();
        }
    }
}
