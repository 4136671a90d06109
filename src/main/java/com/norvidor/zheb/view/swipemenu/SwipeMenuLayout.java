/*
 * Builds a list row from the adapter's view and a horizontal strip of menu buttons placed just
 * past the row's right edge, so the strip shows only as the row's horizontal scroll offset grows.
 * That offset is the shared state. SwipeMenuListView changes it with swipeBy while the finger
 * moves and with settle on release, and OverScroller animations advance it frame by frame through
 * computeScroll. Button taps reach the OnItemClick callback only while the row is at least partly
 * open. The menu strip is built once in the constructor and kept when the row is recycled; only
 * the content view is swapped.
 */
package com.norvidor.zheb.view.swipemenu;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.TextView;

import java.util.List;

/**
 * A row of a {@link SwipeMenuListView}: the adapter's view, with the menu's buttons laid out to
 * its right. Swiping scrolls the row left by up to the menu's width.
 */
public class SwipeMenuLayout extends FrameLayout {

    interface OnItemClick {
        void onItemClick(SwipeMenuLayout layout, SwipeMenu menu, int index);
    }

    private View contentView;
    private final LinearLayout menuView;
    private final SwipeMenu menu;
    private final OverScroller scroller;
    private int position;

    SwipeMenuLayout(View contentView, SwipeMenu menu, final OnItemClick onItemClick) {
        super(contentView.getContext());
        this.menu = menu;
        this.scroller = new OverScroller(getContext());
        // ListView expects AbsListView.LayoutParams on its rows. The width fills the list and the
        // height follows the content.
        setLayoutParams(new android.widget.AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.contentView = contentView;
        // The content is added first, at index 0, so the menu strip is the later child;
        // setContentView keeps this order.
        addView(contentView, contentParams(contentView));

        menuView = new LinearLayout(getContext());
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            // Each click listener captures its own index, which is the index reported to
            // OnItemClick.
            final int index = i;
            View button = createItemView(items.get(i));
            button.setOnClickListener(v -> {
                // isOpen is true for any offset above 0, so a partly revealed button also reacts,
                // while a fully closed row ignores taps.
                if (onItemClick != null && isOpen()) {
                    onItemClick.onItemClick(SwipeMenuLayout.this, SwipeMenuLayout.this.menu, index);
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(items.get(i).getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
        }
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private View createItemView(SwipeMenuItem item) {
        // Stacks an optional icon above an optional title, centered. An item with neither shows
        // only its background.
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        if (item.getBackground() != null) {
            layout.setBackground(item.getBackground());
        }
        if (item.getIcon() != null) {
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.getIcon());
            layout.addView(icon);
        }
        if (item.getTitle() != null && item.getTitle().length() > 0) {
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setGravity(Gravity.CENTER);
            title.setTextColor(item.getTitleColor());
            if (item.getTitleSize() > 0) {
                // The title size is raw pixels, not scaled sp. A size of 0 or below leaves the
                // TextView default.
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.getTitleSize());
            }
            layout.addView(title);
        }
        return layout;
    }

    public View getContentView() {
        return contentView;
    }

    void setContentView(View view) {
        // When the inner adapter hands back the same view it recycled, there is nothing to swap.
        if (view == contentView) {
            return;
        }
        removeView(contentView);
        contentView = view;
        addView(view, 0, contentParams(view));
    }

    /** Full width, and the height the row's layout asks for (a fixed height is kept). */
    private static LayoutParams contentParams(View content) {
        ViewGroup.LayoutParams params = content.getLayoutParams();
        // Only a positive fixed height is kept. MATCH_PARENT, WRAP_CONTENT and 0 all become
        // WRAP_CONTENT; for example, height 0 gives WRAP_CONTENT.
        int height = params != null && params.height > 0 ? params.height : LayoutParams.WRAP_CONTENT;
        return new LayoutParams(LayoutParams.MATCH_PARENT, height);
    }

    public SwipeMenu getMenu() {
        return menu;
    }

    public int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    int getMenuWidth() {
        // Sums the item widths, e.g. 90 + 120 = 210. A menu with no items gives 0, which
        // SwipeMenuListView treats as not swipeable.
        int width = 0;
        for (SwipeMenuItem item : menu.getMenuItems()) {
            width += item.getWidth();
        }
        return width;
    }

    public boolean isOpen() {
        return getScrollX() > 0;
    }

    /** Moves the row left by dx pixels more (negative moves it back), within the menu's width. */
    void swipeBy(int dx) {
        // Clamps the new offset into [0, menu width]. With width 210 and offset 200, dx 30 gives
        // 210, and dx -250 gives 0.
        int x = Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx));
        scrollTo(x, 0);
    }

    /** After a swipe: opens when more than half the menu shows, else closes. */
    void settle(boolean forceOpen, boolean forceClose) {
        // forceOpen wins over forceClose. Otherwise the threshold is half the width with integer
        // division: width 210 gives 105, so offset 106 opens and offset 105 closes.
        boolean open = forceOpen || (!forceClose && getScrollX() > getMenuWidth() / 2);
        if (open) {
            smoothOpenMenu();
        } else {
            smoothCloseMenu();
        }
    }

    public void smoothOpenMenu() {
        // Animates from the current offset to the full menu width over 250 ms. The invalidation
        // makes computeScroll apply each frame.
        scroller.startScroll(getScrollX(), 0, getMenuWidth() - getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    public void smoothCloseMenu() {
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    public void closeMenu() {
        // Stops any running animation first; otherwise the next computeScroll would move the row
        // away from 0 again.
        scroller.forceFinished(true);
        scrollTo(0, 0);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation ends, which stops the chain of
        // invalidations.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content is measured with the row's own specs. Its measured height becomes the row's
        // height, and the menu is forced to that same height.
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? contentView.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = contentView.getMeasuredHeight();
        // The menu is measured to exactly the sum of its item widths, not limited by the row
        // width, because it lies outside the row's bounds.
        menuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        contentView.layout(0, 0, width, contentView.getMeasuredHeight());
        // The menu starts at x = row width, outside the visible area. Scrolling by the menu width,
        // e.g. 210, brings it fully into view while the content slides off to the left.
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), contentView.getMeasuredHeight());
    }
}
