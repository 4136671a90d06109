/*
 * Extends ListView with its own pull-down gesture, tracked in onTouchEvent. While the list is at
 * the top, half the finger's distance since touch-down becomes pullOffset, which selects
 * PULL_TO_REFRESH or RELEASE_TO_REFRESH. Releasing either starts REFRESHING and sets canRefleash,
 * or returns to DONE. dispatchDraw shifts the rows down by the offset, capped at twice the header
 * height, and draws a state label in the space above. Each touch phase goes first to the
 * OnScrollOverListener, which can consume it, and scroll callbacks are passed on to the custom
 * listener because the view registers itself as its own OnScrollListener.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

/**
 * ListView of {@link PullDownView}: reports to its {@link OnScrollOverListener} when it is pulled
 * down past its top or pushed up past its bottom, and offers pull-to-refresh while showRefresh is
 * on: pulled down far enough and released, it becomes refreshable ({@link #isCanRefleash()}) and
 * shows the refreshing state until {@link #onRefreshComplete()}.
 */
public class ScrollOverListView extends ListView implements AbsListView.OnScrollListener {

    /** Pulled far enough: releasing refreshes. */
    public static final int RELEASE_TO_REFRESH = 0;
    /** Pulled, not yet far enough. */
    public static final int PULL_TO_REFRESH = 1;
    /** Refreshing until {@link #onRefreshComplete()}. */
    public static final int REFRESHING = 2;
    /** At rest. */
    public static final int DONE = 3;

    /**
     * Converts finger travel to offset: a 224 px drag gives a 112 px offset.
     */
    private static final float PULL_RATIO = 0.5f;

    /**
     * Called before the list handles a touch; true from a motion callback or from
     * onListViewBottomAndPullUp consumes the event, while the return value of
     * onListViewTopAndPullDown is ignored.
     */
    public interface OnScrollOverListener {
        boolean onListViewTopAndPullDown(int delta);

        boolean onListViewBottomAndPullUp(int delta);

        boolean onMotionDown(MotionEvent ev);

        boolean onMotionMove(MotionEvent ev, int delta);

        boolean onMotionUp(MotionEvent ev);
    }

    /** Whether pulling down at the top can refresh. */
    public boolean showRefresh = true;

    private OnScrollOverListener onScrollOverListener;
    private AbsListView.OnScrollListener customScrollListener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 56 dp: the offset needed to reach RELEASE_TO_REFRESH and the offset held while refreshing.
     */
    private final int headerHeight;
    /**
     * How many extra items from the end isAtBottom treats as the bottom.
     */
    private int bottomPosition;
    private int state = DONE;
    /**
     * Set when a pull is released at RELEASE_TO_REFRESH; only setCanRefleash clears it.
     */
    private boolean canRefleash;
    /**
     * lastY gives the per-move delta and startY the total pull since touch-down, both in screen
     * coordinates.
     */
    private int lastY;
    private int startY;
    /**
     * Once a pull starts it keeps being tracked even when delta turns negative, so pushing back up
     * shrinks the offset.
     */
    private boolean pullingAtTop;
    private int pullOffset;

    private RelativeLayout relayoutView;
    private RelativeLayout rlBottom;
    private RelativeLayout allLayout;
    private LinearLayout layout;
    private LinearLayout layoutSend;
    private int count;

    public ScrollOverListView(Context context) {
        this(context, null);
    }

    public ScrollOverListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ScrollOverListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        headerHeight = (int) (getResources().getDisplayMetrics().density * 56);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 14);
        // The view listens to itself so scroll callbacks can be passed on to customScrollListener.
        super.setOnScrollListener(this);
        // The refresh header's row: the lists' item positions count it (their callers take position - 1).
        addHeaderView(new View(context), null, false);
    }

    public void setOnScrollOverListener(OnScrollOverListener listener) {
        this.onScrollOverListener = listener;
    }

    public void setCustomScrollListener(AbsListView.OnScrollListener listener) {
        this.customScrollListener = listener;
    }

    /** How many of the last items count as the bottom (at least 1). */
    public void setBottomPosition(int bottomPosition) {
        // Negative values become 0, which counts only the last item as the bottom.
        this.bottomPosition = Math.max(0, bottomPosition);
    }

    public boolean isCanRefleash() {
        return canRefleash;
    }

    public void setCanRefleash(boolean canRefleash) {
        this.canRefleash = canRefleash;
    }

    public int getState() {
        return state;
    }

    /** One of {@link #RELEASE_TO_REFRESH}, {@link #PULL_TO_REFRESH}, {@link #REFRESHING}, {@link #DONE}. */
    public void setState(int state) {
        this.state = state;
        // REFRESHING with showRefresh on holds the rows one header height down, DONE removes the
        // offset, and other states keep the current offset.
        pullOffset = state == REFRESHING && showRefresh ? headerHeight : (state == DONE ? 0 : pullOffset);
        invalidate();
    }

    /** Ends the refreshing state. */
    public void onRefreshComplete() {
        setState(DONE);
    }

    public void setRelayoutview(RelativeLayout view) {
        this.relayoutView = view;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setrl_bottom(RelativeLayout rlBottom) {
        this.rlBottom = rlBottom;
    }

    public void setallLayout(RelativeLayout allLayout) {
        this.allLayout = allLayout;
    }

    public void setlayout(LinearLayout layout) {
        this.layout = layout;
    }

    public void setlayoutsend(LinearLayout layoutSend) {
        this.layoutSend = layoutSend;
    }

    private boolean isAtTop() {
        // At the top when the first position is visible and its top is not above the list padding,
        // or when the list has no children.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
    }

    private boolean isAtBottom() {
        int total = getCount();
        // With 10 rows and bottomPosition 2, the list is at the bottom once the last visible index
        // reaches 7.
        return total > 0 && getLastVisiblePosition() >= total - 1 - bottomPosition;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int y = (int) ev.getRawY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startY = y;
                pullingAtTop = false;
                if (onScrollOverListener != null && onScrollOverListener.onMotionDown(ev)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                int delta = y - lastY;
                lastY = y;
                if (onScrollOverListener != null && onScrollOverListener.onMotionMove(ev, delta)) {
                    return true;
                }
                // Skipped while refreshing; a pull begins only on a downward move at the top, then
                // pullingAtTop keeps it going.
                if (state != REFRESHING && showRefresh && isAtTop() && (delta > 0 || pullingAtTop)) {
                    pullingAtTop = true;
                    // Taken from the total distance since touch-down, not from summed deltas, and
                    // kept at 0 or more.
                    pullOffset = Math.max(0, (int) ((y - startY) * PULL_RATIO));
                    state = pullOffset >= headerHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
                    invalidate();
                    if (onScrollOverListener != null) {
                        onScrollOverListener.onListViewTopAndPullDown(delta);
                    }
                    // While an offset is showing, the move is consumed so the list does not
                    // scroll; at 0 it falls through to normal scrolling.
                    if (pullOffset > 0) {
                        return true;
                    }
                }
                // A pull-up is reported only for an upward move at the bottom, and it is consumed
                // only when the listener returns true.
                if (delta < 0 && isAtBottom() && onScrollOverListener != null
                        && onScrollOverListener.onListViewBottomAndPullUp(delta)) {
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL counts as a release, so an interrupted pull past the threshold still
                // starts a refresh.
                if (pullingAtTop) {
                    pullingAtTop = false;
                    if (state == RELEASE_TO_REFRESH) {
                        canRefleash = true;
                        setState(REFRESHING);
                    } else if (state != REFRESHING) {
                        setState(DONE);
                    }
                }
                if (onScrollOverListener != null && onScrollOverListener.onMotionUp(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        // Events no listener consumed get the normal ListView handling.
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // With no offset the list draws as usual.
        if (pullOffset <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // The label text depends on the state.
        String label;
        if (state == REFRESHING) {
            label = "正在刷新...";
        } else if (state == RELEASE_TO_REFRESH) {
            label = "松开刷新";
        } else {
            label = "下拉刷新";
        }
        // Capped at twice the header height: at density 3.0 the header is 168 px, so an offset of
        // 400 is drawn as 336.
        int shown = Math.min(pullOffset, headerHeight * 2);
        // The label is centred vertically in the uncovered strip above the rows.
        canvas.drawText(label, getWidth() / 2f, shown / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        canvas.save();
        // Only the drawing moves; the child views keep their layout positions.
        canvas.translate(0, shown);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Scroll callbacks are passed to customScrollListener when one is set.
        if (customScrollListener != null) {
            customScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (customScrollListener != null) {
            customScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
