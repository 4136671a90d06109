/*
 * Extends ListView with a header image that stretches when the list is pulled past its top, and
 * with pull-to-refresh and load-more-on-scroll. overScrollBy grows or shrinks the header's layout
 * height between its base and max heights, onScrollChanged trims it and fades it, and onTouchEvent
 * starts a refresh on release past the threshold before ResetAnimaton shrinks it back.
 * onScrollStateChanged starts load-more when the list settles with the footer as the last visible
 * row. mIsRefreshing and isLoading keep refresh and load-more from running together until
 * completeRefresh clears both. setHeaderImage must run before any touch, over-scroll or
 * scroll-state callback, because those read the header without a null check, and initBottomView
 * must run for load-more to happen.
 */
package com.norvidor.zheb.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;

import com.norvidor.zheb.R;
import com.norvidor.zheb.utils.ViewUtils;

public class HeadZoomAutoSizeListView extends ListView implements AbsListView.OnScrollListener {
    private ImageView headerImage;

    /**
     * Base and max heights are set together in setHeaderImage; a later setScaleRatio takes effect
     * only at the next setHeaderImage.
     */
    private int headerImageHeight = -1;
    private int headerImageMaxHeight = -1;
    /**
     * Remaining excess height that the running ResetAnimaton still has to remove.
     */
    private int headerImageScaleHeight = -1;
    private float scaleRatio = 1.5f;
    private float headerImageMinAlpha = 0.5f;
    private long durationMillis = 1000;

    /**
     * Stretch factor past which release starts a refresh: with base 200 and ratio 1.3 the
     * threshold is 260.
     */
    private float mRefreshRatio = 1.3f;
    private OnRefreshListener mOnRefreshListener;
    private boolean mIsRefreshing = false;
    private ProgressBar mProgressBar;

    private View footerView = null;
    private View mFooterArea;
    private boolean isLoading = false;
    private OnLoadMoreListener mOnLoadMoreListener;

    /**
     * Once true, ifNeedLoad returns at once, which also skips the idle header reset there.
     */
    private boolean mHasLoadAll = false;

    private Animation mAnimationPbIn, mAnimationPbOut;


    public HeadZoomAutoSizeListView(Context context) {
        this(context, null);
    }

    public HeadZoomAutoSizeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadZoomAutoSizeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);

        mAnimationPbIn = AnimationUtils.loadAnimation(context, com.norvidor.base_ui.R.anim.scale_in_center);
        mAnimationPbOut = AnimationUtils.loadAnimation(context, com.norvidor.base_ui.R.anim.scale_out_center);
    }

    @SuppressLint("NewApi")
    private synchronized void animPbIn() {

        if (mProgressBar != null) {
            // The scale-in animation plays only when the bar is hidden, so repeated scroll
            // callbacks do not restart it.
            if (!mProgressBar.isShown()) {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.startAnimation(mAnimationPbIn);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("NewApi")
    private synchronized void animPbOut() {

        if (mProgressBar != null) {
            if (mProgressBar.isShown()) {
                // Each call replaces the listener, so the bar goes GONE only after the
                // out-animation ends.
                mAnimationPbOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mProgressBar.startAnimation(mAnimationPbOut);
            } else {
                // When the bar is not on screen it is hidden at once with its progress reset,
                // skipping the animation.
                mProgressBar.setProgress(0);
                mProgressBar.setVisibility(View.GONE);
                mProgressBar.invalidate();
            }
        }
    }

    public class ResetAnimaton extends Animation {

        public ResetAnimaton() {
            this.setDuration(durationMillis);
            // Captures the excess over the base height when the animation is built.
            headerImageScaleHeight = headerImage.getLayoutParams().height - headerImageHeight;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            if (headerImage.getLayoutParams().height - headerImageHeight > 0) {
                ViewGroup.LayoutParams lp = headerImage.getLayoutParams();
                // Each frame removes the remaining excess times the interpolated time and shrinks
                // that remainder the same way: excess 100 at time 0.5 drops the height by 50 and
                // leaves 50. The compound assignment truncates to int, and frames stop once the
                // height is no longer above base.
                lp.height -= (headerImageScaleHeight * interpolatedTime);
                headerImageScaleHeight -= (headerImageScaleHeight * interpolatedTime);
                headerImage.requestLayout();
            }
        }
    }

    private void ifNeedLoad(AbsListView view, int scrollState) {

        if (mHasLoadAll) {
            return;
        }

        // The footer counts only while attached to the list, and only an idle list with no refresh
        // or load running may start loading.
        if (footerView != null && footerView.getParent() != null) {
            if (scrollState == SCROLL_STATE_IDLE && !isLoading && !mIsRefreshing) {
                if (view.getLastVisiblePosition() == view.getPositionForView(footerView)) {
                    if (mOnLoadMoreListener != null) {
                        showFooterView();
                        if (mOnLoadMoreListener != null) {
                            // The flag is set before the callback so a further idle event during
                            // loading cannot start a second load.
                            isLoading = true;
                            mOnLoadMoreListener.onLoadMore();
                        }
                    }
                }
            }
        }

        if (scrollState == SCROLL_STATE_IDLE) {
            if (headerImage.getLayoutParams().height > headerImageHeight) {
                headerImage.clearAnimation();
                headerImage.startAnimation(new ResetAnimaton());
            }
        }
    }

    private void updateHeaderAlpha() {
        int currentHeight = headerImage.getLayoutParams().height;

        int fullH = currentHeight - headerImageHeight;
        if (fullH > 0) {
            // Fades linearly from 1 at base height to the minimum alpha at max height: base 200,
            // max 300, min 0.5 and height 250 give x 0.25 and alpha 0.75.
            float x = 1.0f * fullH / (headerImageMaxHeight - headerImageHeight) * (1 - headerImageMinAlpha);
            ViewCompat.setAlpha(headerImage, 1 - x);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (headerImage == null) {
            return;
        }
        View v = (View) headerImage.getParent();
        // When the header's parent has scrolled above the top while the header is stretched, the
        // overlap comes off the header's height and the parent is pinned at top 0.
        if (v.getTop() < 0 && headerImage.getLayoutParams().height > headerImageHeight) {
            headerImage.getLayoutParams().height += v.getTop();
            v.layout(v.getLeft(), 0, v.getRight(), v.getBottom());
            headerImage.requestLayout();
        }
        if (mProgressBar != null) {
            // Shows the bar past the refresh threshold and hides it below the threshold unless a
            // refresh is running.
            if (headerImage.getLayoutParams().height > headerImageHeight * mRefreshRatio) {
                animPbIn();
            } else if (!mIsRefreshing) {

                animPbOut();
            }
        }
        updateHeaderAlpha();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        ifNeedLoad(view, scrollState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Release or cancel with a stretched header is consumed here, so the ListView
                // never sees it, and the header always animates back to base.
                if (headerImage.getLayoutParams().height > headerImageHeight) {

                    if (headerImage.getLayoutParams().height > headerImageHeight * mRefreshRatio) {
                        // A refresh starts only when none is running and no load-more is in
                        // progress.
                        if (mOnRefreshListener != null && !mIsRefreshing && !isLoading) {
                            mIsRefreshing = true;
                            animPbIn();
                            mOnRefreshListener.onRefresh();
                        }
                    }
                    headerImage.clearAnimation();
                    headerImage.startAnimation(new ResetAnimaton());
                    return true;
                }
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX,
                                int scrollY, int scrollRangeX, int scrollRangeY,
                                int maxOverScrollX, int maxOverScrollY,
                                boolean isTouchEvent) {

        // Negative deltaY, pulling down at the top, grows the header up to max, and positive
        // deltaY shrinks it back to base. One step may pass either bound by up to one delta.
        if ((deltaY < 0 && headerImage.getLayoutParams().height < headerImageMaxHeight)
                || (deltaY > 0 && headerImage.getLayoutParams().height > headerImageHeight)) {
            headerImage.getLayoutParams().height -= deltaY;
            headerImage.requestLayout();
        }
        return true;
    }

    /**
     * Ends whichever refresh or load is running, records whether everything is loaded, and hides
     * the footer and the refresh bar.
     */
    public void completeRefresh(boolean hasLoadAll) {
        mIsRefreshing = false;
        isLoading = false;
        mHasLoadAll = hasLoadAll;
        hideFooterView();
        animPbOut();
    }

    public void hideFooterView() {
        if (mFooterArea != null) {
            mFooterArea.setVisibility(View.GONE);
        }
    }

    public void initBottomView() {

        // The footer is inflated once, but each call adds it to the list and starts it hidden.
        if (footerView == null) {
            footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer, this, false);
            mFooterArea = footerView.findViewById(R.id.layout_footer_content);

            ProgressBar pb = footerView.findViewById(R.id.progress_bar_footer);
            // The custom indeterminate drawable is applied only above API 22.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                pb.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_default_loading_6));
            }
        }
        if (footerView != null) {

            addFooterView(footerView);
            setFooterDividersEnabled(false);
            hideFooterView();
        }
    }

    public boolean isRefreshing() {
        return mIsRefreshing;
    }

    public void setHeaderImage(ImageView headerImage) {
        this.headerImage = headerImage;
        // The current measured height becomes the base, and the max is base times scaleRatio,
        // truncated to int.
        headerImageHeight = ViewUtils.getViewHeight(headerImage);
        headerImageMaxHeight = (int) (headerImageHeight * scaleRatio);
        headerImage.getLayoutParams().height = headerImageHeight;
    }

    public void setHeaderImageDurationMillis(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    public void setHeaderImageMinAlpha(float headerImageMinAlpha) {
        this.headerImageMinAlpha = headerImageMinAlpha;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }

    @SuppressLint("NewApi")
    public void setProgressBar(ProgressBar progressBar) {
        mProgressBar = progressBar;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            Drawable drawable = getResources().getDrawable(R.drawable.progress_default_loading_6);
            mProgressBar.setIndeterminateDrawable(drawable);
        }
    }

    /**
     * Changes visibility directly, with none of the scale animations used during touch handling.
     */
    public void setRefreshing(boolean refreshing) {
        mIsRefreshing = refreshing;
        if (mProgressBar != null) {
            mProgressBar.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        }
    }

    public void setScaleRatio(float scaleRatio) {
        this.scaleRatio = scaleRatio;
    }

    public void showFooterView() {
        if (mFooterArea != null) {
            mFooterArea.setVisibility(View.VISIBLE);
        }
    }


    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnRefreshListener {
        public void onRefresh();
    }
}
