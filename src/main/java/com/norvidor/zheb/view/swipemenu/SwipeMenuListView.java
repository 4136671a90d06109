/*
 * Decides for each gesture whether it swipes one row sideways or is left to ListView for vertical
 * scrolling and clicks. On ACTION_DOWN the touched row becomes touchView, and a different row that
 * is open starts closing. The first move beyond touch slop fixes touchState; after that,
 * horizontal moves go to the row's swipeBy and the release goes to its settle together with the
 * fling velocity. Rows come from MenuAdapter, which wraps the adapter given to setAdapter, puts
 * each row view into a SwipeMenuLayout, asks the SwipeMenuCreator for a menu once per new row, and
 * records the position that menu clicks report.
 */
package com.norvidor.zheb.view.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * ListView whose rows can be swiped left to show a menu that the {@link SwipeMenuCreator} fills.
 * A tap on a menu button calls the {@link OnMenuItemClickListener} with the row's adapter
 * position (headers not counted), the menu and the button's index; unless it returns true the
 * menu closes again.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Gesture states: not decided yet, horizontal swipe, or vertical list scroll. The state is
     * reset on each down, up and cancel.
     */
    private static final int TOUCH_STATE_NONE = 0;
    private static final int TOUCH_STATE_X = 1;
    private static final int TOUCH_STATE_Y = 2;

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;

    private final int touchSlop;
    /**
     * Four times the system minimum. Only a release faster than this counts as a fling that forces
     * the menu open or closed; slower releases are settled by how far the row is open.
     */
    private final int minFlingVelocity;
    private float downX;
    private float downY;
    private float lastX;
    private int touchState = TOUCH_STATE_NONE;
    /**
     * The row under the last ACTION_DOWN, or null when the finger was over no row or over a view
     * MenuAdapter did not make. smoothCloseMenu acts on this row.
     */
    private SwipeMenuLayout touchView;
    private VelocityTracker velocityTracker;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Each adapter is wrapped so its rows become swipeable rows; null clears the adapter.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** Closes the menu of the row that is open, if any. */
    public void smoothCloseMenu() {
        if (touchView != null && touchView.isOpen()) {
            touchView.smoothCloseMenu();
        }
    }

    private SwipeMenuLayout rowAt(float x, float y) {
        // pointToPosition counts every list position. Subtracting the first visible position gives
        // the child index, e.g. position 12 with first visible 9 gives child 3.
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        // Views not made by MenuAdapter are not SwipeMenuLayout instances, so they yield null and
        // cannot be swiped.
        return child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // DOWN is never intercepted, so children still receive the touch; only the gesture
            // state is recorded here.
            startTouch(ev);
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && touchState == TOUCH_STATE_NONE) {
            decideDirection(ev);
            if (touchState == TOUCH_STATE_X) {
                // Intercepting here sends ACTION_CANCEL to the child under the finger and routes
                // later events to onTouchEvent, where the swipe is applied.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void startTouch(MotionEvent ev) {
        downX = lastX = ev.getX();
        downY = ev.getY();
        touchState = TOUCH_STATE_NONE;
        if (velocityTracker != null) {
            velocityTracker.clear();
        }
        SwipeMenuLayout row = rowAt(ev.getX(), ev.getY());
        // A touch anywhere other than the open row closes that row, even if the touch later turns
        // into a vertical scroll.
        if (touchView != null && touchView != row && touchView.isOpen()) {
            touchView.smoothCloseMenu();
        }
        touchView = row;
    }

    private void decideDirection(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        // With slop 16: dx 20 and dy 5 gives horizontal, dx 10 and dy 20 gives vertical, and dx 20
        // and dy 25 gives vertical. A row with an empty menu never becomes horizontal.
        if (dx > touchSlop && dx > dy && touchView != null && touchView.getMenuWidth() > 0) {
            touchState = TOUCH_STATE_X;
            // Swipe distance is measured from this point, so the slop already travelled does not
            // make the row jump.
            lastX = ev.getX();
            if (getParent() != null) {
                // Stops scrolling parents from taking over the gesture once a swipe has started.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (dy > touchSlop) {
            touchState = TOUCH_STATE_Y;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            // Obtained lazily, which also covers the first touch after onDetachedFromWindow has
            // recycled it.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (touchView == null && touchState == TOUCH_STATE_NONE) {
                    startTouch(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchState == TOUCH_STATE_NONE) {
                    decideDirection(ev);
                    if (touchState == TOUCH_STATE_X) {
                        // ListView has already handled the down and maybe some moves. A cancel
                        // copy clears its pressed state and any pending click or long press, so
                        // the swipe does not trigger them too.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (touchState == TOUCH_STATE_X) {
                    // A finger moving left makes lastX - x positive, which opens the menu: lastX
                    // 300 to x 280 gives swipeBy(20).
                    touchView.swipeBy((int) (lastX - ev.getX()));
                    lastX = ev.getX();
                    // Consumed without calling super, so the list does not scroll vertically
                    // during a swipe.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchState == TOUCH_STATE_X) {
                    // Units of 1000 give pixels per second. A negative x velocity means movement
                    // to the left.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    // With a threshold of 400: -900 forces open, +900 forces close, and -200
                    // leaves the decision to how far the row is shown.
                    touchView.settle(velocity < -minFlingVelocity, velocity > minFlingVelocity);
                    touchState = TOUCH_STATE_NONE;
                    // ListView gets a cancel instead of the real up, so the end of a swipe is not
                    // treated as a click on the row.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                // Taps and vertical gestures reach ListView unchanged; the reset makes the next
                // gesture start undecided.
                touchState = TOUCH_STATE_NONE;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (velocityTracker != null) {
            velocityTracker.recycle();
            // Nulled after recycling so onTouchEvent obtains a new tracker rather than using the
            // returned one.
            velocityTracker = null;
        }
    }

    private void onMenuItemClick(SwipeMenuLayout layout, SwipeMenu menu, int index) {
        boolean keepOpen = false;
        if (onMenuItemClickListener != null) {
            // getPosition is the position MenuAdapter last bound to this row, so it stays correct
            // after the row is recycled.
            keepOpen = onMenuItemClickListener.onMenuItemClick(layout.getPosition(), menu, index);
        }
        // A listener returning true keeps the menu open. Without a listener, the menu always
        // closes.
        if (!keepOpen) {
            layout.smoothCloseMenu();
        }
    }

    /** Wraps each row of the given adapter into a {@link SwipeMenuLayout}. */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout layout;
            // Only rows this adapter made are reused; any other convertView is ignored and a new
            // row is built.
            if (convertView instanceof SwipeMenuLayout) {
                layout = (SwipeMenuLayout) convertView;
                // A recycled row may still be open from its previous position, so it is closed at
                // once, without animation.
                layout.closeMenu();
                // The inner adapter recycles its own content view through the row's current
                // content view.
                View content = adapter.getView(position, layout.getContentView(), parent);
                layout.setContentView(content);
            } else {
                View content = adapter.getView(position, null, parent);
                SwipeMenu menu = new SwipeMenu(getContext());
                // The menu is made once per row and kept through recycling. Because
                // getItemViewType is passed through, ListView only reuses a row for the same view
                // type, so the menu built for that type still fits.
                menu.setViewType(adapter.getItemViewType(position));
                if (menuCreator != null) {
                    // Without a creator the menu stays empty, and the row cannot be swiped.
                    menuCreator.create(menu);
                }
                layout = new SwipeMenuLayout(content, menu, SwipeMenuListView.this::onMenuItemClick);
            }
            // Set on every bind, for new and recycled rows alike, because clicks report this
            // value.
            layout.setPosition(position);
            return layout;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go straight to the inner adapter, so its notifyDataSetChanged reaches the
            // ListView.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
