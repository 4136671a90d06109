/*
 * Stretches a header ImageView, given through setImageView, as the user drags down, then animates
 * it back with a Scroller on release. A large enough stretch triggers a refresh, and reaching the
 * bottom triggers a load-more. On down, dispatchTouchEvent records the image's geometry. On move
 * it resizes the image using TouchTool's damped offset. On up it starts the Scroller, whose
 * positions computeScroll lays onto the image. onOverScrolled tracks the top and bottom state.
 * mIsRefreshing and mIsLoading keep refresh and load-more from overlapping until completeRefresh
 * clears them. setImageView must be called before touches arrive.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;

/**
 * 放大缩小ScrollView
 * <p>
 * 下拉时拉伸顶部图片，松开后回弹；拉伸足够时触发下拉刷新，滚动到底部时触发加载更多。
 * </p>
 */
public class ZoomScrollView extends ScrollView {

    public static final String TAG = ZoomScrollView.class.getCanonicalName();
    /**
     * This is the pixel gap between the image height recorded on down and its current bottom.
     * Beyond it, the progress bar shows while dragging and a refresh fires on release.
     */
    private static final int LEN = 200;
    /**
     * While a release animation runs, only heights above this value are written into the image's
     * layout params.
     */
    private static final int MAX_DY = 200;
    private static final int DURATION = 500;
    ImageView imageView;
    /**
     * These are captured on each down event. top holds the image's bottom edge at that moment and
     * acts as the lower bound for the stretched height.
     */
    int left, rootH, rootW, top, imageViewH;
    float startX, startY, currentX, currentY;
    private View mFootView;
    TouchTool tool;
    /**
     * Set true on release and false on the next stretching move, so computeScroll only resizes the
     * image during a release-driven animation.
     */
    boolean scrollerType;

    private Scroller mScroller;
    private ProgressBar mProgressBar;
    private OnRefreshListener mOnRefreshListener;
    private ILoadMoreListener mLoadMoreListener;
    /**
     * Each flag blocks the other trigger. Only completeRefresh clears them.
     */
    private boolean mIsRefreshing = false;
    private boolean mIsLoading = false;

    private boolean isScrolledToTop = true;
    private boolean isScrolledToBottom = false;

    public ZoomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
    }

    public ZoomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomScrollView(Context context) {
        this(context, null);
    }

    /**
     * mIsLoading stays true until completeRefresh, so repeated overscrolls at the bottom call
     * onLoadMore once. Nothing fires unless a footer view is set.
     */
    private void notifyScrollChangedListeners() {
        if (isScrolledToBottom && mLoadMoreListener != null) {
            if (mFootView != null && !mIsLoading && !mIsRefreshing) {
                mFootView.setVisibility(View.VISIBLE);
                mIsLoading = true;
                mLoadMoreListener.onLoadMore();
            }
        }
    }

    private void setProgressBarVisibility(int visibility) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(visibility);
        }
    }

    /**
     * The caller invokes this when a refresh or load finishes, which allows the next trigger.
     */
    public void completeRefresh() {
        mIsRefreshing = false;
        mIsLoading = false;
        setProgressBarVisibility(View.GONE);
        if (mFootView != null) {
            mFootView.setVisibility(View.GONE);
        }
    }

    /**
     * Called by a parent to request that a child update its values for mScrollX
     * and mScrollY if necessary. This will typically be done if the child is
     * animating a scroll using a {@link android.widget.Scroller Scroller} object.
     */
    @Override
    public void computeScroll() {

        // first scroll the image
        if (mScroller.computeScrollOffset()) {
            int x = mScroller.getCurrX();
            int y = mScroller.getCurrY();
            // The Scroller animates the image's bottom edge: the image is laid out from top 0 down
            // to y, with its width offset by x.
            imageView.layout(0, 0, x + imageView.getWidth(), y);
            invalidate();
            if (!mScroller.isFinished() && scrollerType) {
                if (y > MAX_DY) {
                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    // 设置imageview的高度为当前拉伸后的高度
                    lp.height = y;
                    imageView.setLayoutParams(lp);
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // While the return animation runs, events go straight to onTouchEvent, skipping the
        // stretch logic and child dispatch below.
        if (!mScroller.isFinished())
            return super.onTouchEvent(ev);
        currentX = ev.getX();
        currentY = ev.getY();
        // This is read before the switch. Stretching only happens while the image's top is not
        // above this view's top.
        int imageViewTop = imageView.getTop();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 获取image当前的Left和Bottom
                left = imageView.getLeft();
                top = imageView.getBottom();
                // 获取根视图的宽度和高度
                rootW = getWidth();
                rootH = getHeight();
                // 获取imageview 的高度
                imageViewH = imageView.getHeight();
                startX = currentX;
                startY = currentY;
                // The tool is anchored at the image's bottom, so later moves map to bottom plus
                // drag/2.5.
                tool = new TouchTool(imageView.getLeft(), imageView.getBottom());
                break;
            case MotionEvent.ACTION_MOVE:
                if (imageView.isShown()) {// imageview拉伸控制
                    if (imageViewTop >= 0) {
                        if (tool != null) {
                            int imageViewBottom = imageView.getBottom();
                            // 设置imageview的高度为当前拉伸后的高度
                            // 系数，系数越大，拉伸度越小.默认为2.5
                            int scrollY = tool.getScrollY(currentY - startY);
                            // An upward drag gives less than top and is ignored, so the image
                            // never shrinks below its height at down. Growth per move is capped at
                            // the current bottom plus 250 scaled pixels.
                            if (scrollY >= top && scrollY <= imageViewBottom + com.norvidor.base_ui.base.old
                                    .noautosize.ResolutionUtils.getScaleHeight() * 250) {
                                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                                lp.height = scrollY;
                                imageView.setLayoutParams(lp);
                            }
                        }
                        scrollerType = false;
                    }
                }
                if (mOnRefreshListener != null && !mIsLoading && !mIsRefreshing) {
                    // Example: with imageViewH 300 and a bottom of 520, the gap of 220 exceeds 200
                    // and the bar shows.
                    if (Math.abs(imageViewH - imageView.getBottom()) > LEN) {
                        setProgressBarVisibility(View.VISIBLE);
                    } else {
                        setProgressBarVisibility(View.GONE);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                scrollerType = true;
                // Only a net downward drag animates the image back to x 0 and bottom imageViewH
                // over 500 ms. For instance, a bottom of 400 against a height of 300 scrolls by
                // -100.
                if (currentY - startY >= 0) {
                    mScroller.startScroll(imageView.getLeft(), imageView.getBottom(), 0 - imageView.getLeft(),
                            imageViewH - imageView.getBottom(), DURATION);
                    invalidate();
                }
                // The refresh is decided from the stretch at release, before the animation has
                // moved the image.
                if (Math.abs(imageViewH - imageView.getBottom()) > LEN) {
                    if (mOnRefreshListener != null && !mIsRefreshing && !mIsLoading) {
                        mIsRefreshing = true;
                        setProgressBarVisibility(View.VISIBLE);
                        mOnRefreshListener.onRefresh();
                    }
                }
                break;
        }
        // Events still pass through normal dispatch, so the view scrolls and its children receive
        // touches while the image stretches.
        return super.dispatchTouchEvent(ev);
    }

    public boolean isScrolledToBottom() {
        return isScrolledToBottom;
    }

    public boolean isScrolledToTop() {
        return isScrolledToTop;
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // A scrollY of 0 means the top; any other clamped value is treated as the bottom.
        if (scrollY == 0) {
            isScrolledToTop = clampedY;
            isScrolledToBottom = false;
        } else {
            isScrolledToTop = false;
            isScrolledToBottom = clampedY;
        }
        notifyScrollChangedListeners();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setFooterView(View footerView) {
        mFootView = footerView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setOnLoadMoreListener(ILoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }

    public void setProgressbar(ProgressBar progressBar) {
        mProgressBar = progressBar;
    }

    public interface OnRefreshListener {
        /**
         * 当下拉拉伸到符合条件后执行
         */
        void onRefresh();
    }

    public interface ILoadMoreListener {
        void onLoadMore();
    }

    /**
     * Maps finger travel to a damped position as start + distance/2.5, so a larger divisor
     * stretches less.
     */
    public static class TouchTool {
        private int startX;
        private int startY;

        public TouchTool(int starX, int starY) {
            startX = starX;
            startY = starY;
        }

        public int getScrollX(float distanceX) {
            return (int) (startX + distanceX / 2.5F);
        }

        public int getScrollY(float distanceY) {
            return (int) (startY + distanceY / 2.5F);
        }
    }
}
