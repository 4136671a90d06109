/*
 * Shows a full-screen panel holding an up arrow, a tip line and a sun image, which the user drags
 * upward to dismiss. A Scroller drives the layout's own scrollY. prepareScroll turns an absolute
 * target into a delta from the scroller's last final position, and beginScroll animates that
 * delta. computeScroll applies each frame and fades either the whole container (while hidden) or
 * just the arrow and tip (while shown). Touches are handled only while shown: a gesture detector
 * turns upward drags into scroll steps, and on release the panel springs back or, past
 * JUDGE_DISTANCE, hides and calls the listener. The view starts gone and scrolled away, so show()
 * must be called to bring it in.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.utils.ViewUtils;

public class ScrollUpLayout extends RelativeLayout {

    private Scroller mScroller; // 滚动器
    private GestureDetector mGestureDetector;
    private float mDownY = 0;
    /**
     * Threshold on scrollY at release: below it the panel springs back to 0, at or above it the
     * panel hides.
     */
    private static final int JUDGE_DISTANCE = 200;
    private TextView mTvTips; // 上拉提示
    private OnVisibilityChangeListener mOnVisibilityChangeListener;
    private static final String TAG = "ScrollUpLayout";
    private ImageView mIvArrowUp;// 箭头标记
    private ImageView mIvSun; // 停止睡眠
    private RelativeLayout mContainer; // 作为子类控件的容器

    /**
     * Set by hide() and cleared by show(); it picks the fading branch in computeScroll and turns
     * off custom touch handling.
     */
    private boolean isHidden = false; // 判断是否处于隐藏状态

    /**
     * Screen height read in init; the hidden position is half of it, and both fade ratios divide
     * by it.
     */
    private int mViewHeight = 0;
    /**
     * Horizontal band in this view's coordinates, centred on the sun image's measured width; only
     * a press inside it starts a drag.
     */
    private int touchLeftX = 0;
    private int touchRightX = 0;

    public ScrollUpLayout(Context context) {
        this(context, null);
    }

    public ScrollUpLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollUpLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        android.widget.RelativeLayout.LayoutParams params0 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params0);
        mContainer = new RelativeLayout(context);
        // A background from XML attributes is set by the superclass constructor; moving it onto
        // the container makes it scroll and fade with the content.
        Drawable background = getBackground();
        if (background != null) {
            super.setBackground(null);
            mContainer.setBackgroundDrawable(background);
        }


        android.widget.RelativeLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The container is pinned to the bottom centre and pushed 100 pixels below the bottom
        // edge.
        params.bottomMargin = -100;

        mIvArrowUp = new ImageView(context);
        mIvArrowUp.setImageResource(R.drawable.sl_arrow_up);

        LayoutParams params4 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixed pixel sizes and top margins stack the arrow at the top, the tip at 53 and the sun
        // at 108 within the container.
        params4.width = 31;
        params4.height = 27;
        params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mContainer.addView(mIvArrowUp, params4);

        mTvTips = new TextView(context);
        mTvTips.setText("上拉结束睡眠");
        mTvTips.setTextColor(ContextCompat.getColor(getContext(), com.norvidor.base_ui.R.color.sleeplight_btn_yellow));
        mTvTips.setTextSize(CommAppUtils.px2sp(getContext(), 23));

        LayoutParams params3 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params3.topMargin = 53;
        mContainer.addView(mTvTips, params3);

        mIvSun = new ImageView(context);
        mIvSun.setImageResource(R.drawable.sl_sun);
        LayoutParams params2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.width = 222;
        params2.topMargin = 108;
        params2.height = 222;
        params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mContainer.addView(mIvSun, params2);

        ResolutionUtils.scale(this);
        addView(mContainer, params);

        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureListenerImpl()); // 创建手势管理器

        // 尝试隐藏整个界面
        setVisibility(GONE);

        // The height must be known before hide(), which scrolls to half of it.
        mViewHeight = ViewUtils.getScreenHeight(context);

        // Starts the panel scrolled out with the tips transparent; together with GONE above,
        // nothing shows until show() is called.
        hide(); // 隐藏

    }

    /**
     * 开始滚动
     * @param dx：水平方向移动
     * @param dy：垂直方向移动
     */
    public void beginScroll(int dx, int dy) {
        // Starts from the scroller's final position rather than its current one, so calls made
        // before an animation ends add up: two calls with dy 50 target 100 past the previous end.
        // Each call restarts a 3000 ms animation.
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy, 3000);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int curY = mScroller.getCurrY();
            this.scrollTo(mScroller.getCurrX(), curY);
            if (isHidden) {
                // With a 2000 px screen, curY 600 gives 0.3, so the container alpha becomes 1 -
                // 0.6 = 0.4; at the hidden end, curY 1000, it reaches 0. Below 0.25 the alpha is
                // left as it was.
                float percent = curY * 1.0f / this.mViewHeight;
                if (percent > 0.25f) {
                    // 缓慢隐藏背景颜色
                    ViewCompat.setAlpha(mContainer, 1 - percent * 2);
                }
            } else {
                // While shown, the tips fade with the scroll: opaque at curY 0, alpha 0.5 at half
                // the screen height.
                showTips(1 - curY * 1.0f / this.mViewHeight);
            }
            // Requests another frame so the animation continues until computeScrollOffset reports
            // it finished.
            this.postInvalidate();
        }
        super.computeScroll();
    }

    public View getView(int viewId) {
        // Searches only the container's subtree; the typed setters below cast the result, so the
        // id must exist there with a matching view type or they throw.
        return mContainer.findViewById(viewId);
    }

    public void hide() {
        prepareScroll(0, mViewHeight / 2);
        showTips(0);
        isHidden = true;
    }

    public boolean isHidden() {
        return isHidden;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = mIvSun.getMeasuredWidth();

        // Centres a band of the sun's width in the new width: w 1080 and width 222 give 429 to
        // 651.
        touchLeftX = (w - width) / 2;
        touchRightX = touchLeftX + width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // 事件不变
        if (isHidden) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press with the arrow VISIBLE and inside the band starts tracking;
                // showTips changes alpha, not visibility, so a faded arrow still passes. A press
                // outside the band breaks to the settle step below.
                if (canTouchRange(event)) {
                    mDownY = event.getY();
                    // The detector's onDown returns true, so this returns true and the view keeps
                    // receiving the gesture.
                    return mGestureDetector.onTouchEvent(event);
                }
                break;

            case MotionEvent.ACTION_UP:
                break;

            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                // Upward drags, or any drag once the panel is already raised, feed the detector; a
                // downward drag from the rest position is consumed without scrolling.
                if (dy < 0 || getScrollY() > 0) {
                    return mGestureDetector.onTouchEvent(event);
                }
                return true;

            default:
                // Other actions, cancel included, go to the detector and skip the settle step.
                return mGestureDetector.onTouchEvent(event);
        }

        // Reached on release and on a press outside the band. Released at scrollY 150, the panel
        // springs back to 0; at 250 it hides and notifies the listener.
        int offset = getScrollY();
        if (offset < JUDGE_DISTANCE) {
            prepareScroll(0, 0); // 滚动回去
        } else {
            hide(); // 隐藏
            if (mOnVisibilityChangeListener != null) {
                mOnVisibilityChangeListener.onHide();
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean canTouchRange(MotionEvent event) {
        return mIvArrowUp.getVisibility() == VISIBLE && event.getX() >= touchLeftX
                && event.getX() <= touchRightX;
    }

    /**
     * 准备滚动。会计算出需要滚动的距离，然后调用beginScroll()真正滚动。
     * @param finalX：滚动后水平方向的位置
     * @param finalY：滚动后垂直方向的位置
     */
    public void prepareScroll(int finalX, int finalY) {
        // The delta is taken from the last final position, so the target stays absolute even
        // mid-animation: final 1000 and target 0 give dy -1000.
        int dx = finalX - mScroller.getFinalX();
        int dy = finalY - mScroller.getFinalY();
        beginScroll(dx, dy);
    }

    @Override
    public void setBackground(Drawable background) {
        // The View constructor can call this before init creates the container, so the superclass
        // handles it then.
        if (mContainer == null) {
            super.setBackground(background);
            return;
        }
        mContainer.setBackgroundDrawable(background);
    }

    @Override
    public void setBackgroundColor(int color) {
        mContainer.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundResource(int resid) {
        mContainer.setBackgroundResource(resid);
    }

    public void setButtonClickListener(int buttonId, OnClickListener listener) {
        Button button = (Button) getView(buttonId);
        button.setOnClickListener(listener);
    }

    public void setChangeListener(OnVisibilityChangeListener listener) {
        mOnVisibilityChangeListener = listener;
    }

    public void setImageBitmap(int imgId, Bitmap resid) {
        if (mContainer != null) {
            ImageView imageView = (ImageView) getView(imgId);
            imageView.setImageBitmap(resid);
        }
    }

    public void setImageDrawable(int imgId, Drawable bitmap) {
        if (mContainer != null) {
            ImageView imageView = (ImageView) getView(imgId);
            imageView.setImageDrawable(bitmap);
        }
    }

    public void setImageResource(int imgId, int resid) {
        if (mContainer != null) {
            ImageView imageView = (ImageView) getView(imgId);
            imageView.setImageResource(resid);
        }
    }

    public void setImageScaleType(int imgId, ImageView.ScaleType scaleType) {
        if (mContainer != null) {
            ImageView imageView = (ImageView) getView(imgId);
            imageView.setScaleType(scaleType);
        }
    }

    public void setText(int tvId, CharSequence text) {
        TextView tv = (TextView) getView(tvId);
        tv.setText(text);
    }

    public void setTextColor(int tvId, int color) {
        TextView tv = (TextView) getView(tvId);
        tv.setTextColor(color);
    }

    public void setTextSize(int tvId, int size) {
        TextView tv = (TextView) getView(tvId);
        tv.setTextSize(size);
    }

    public void show() {
        isHidden = false;
        // Also undoes the GONE set in init on first use.
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }

        // Hiding leaves the container faded to 0 by computeScroll, so opacity is restored before
        // scrolling back.
        ViewCompat.setAlpha(mContainer, 1);

        prepareScroll(0, 0); // 滚动回去
    }

    /**
     * 设置提示箭头与提示文字的透明度
     * @param alpha：float 渐变透明度(0.0f~1.0f)
     *
     */
    public void showTips(float alpha) {
        // Only the arrow and tip text change; the sun image and the container keep their own
        // alpha.
        ViewCompat.setAlpha(mIvArrowUp, alpha);
        ViewCompat.setAlpha(mTvTips, alpha);
    }

    public interface OnVisibilityChangeListener {
        void onHide(); // 隐藏回调
    }

    public class GestureListenerImpl implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true here makes the ACTION_DOWN branch return true, so the later moves of
            // the gesture are delivered.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        /**
         * @param e1：初次接触屏幕时的事件
         * @param e2：当前事件
         * @param distanceX：自上次回调以来X方向上的滚动距离
         * @param distanceY：自上次回调以来Y方向上的滚动距离
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // 具体滚动实现方法
            int dy = (int) ((distanceY - 0.5) / 2);// 使滑动的时候不那么敏感, 需要滑动较远距离才能滑动

            // distanceY is positive when the finger moves up, so an upward drag raises scrollY; a
            // 20 px step gives (20 - 0.5) / 2 = 9.75, truncated to 9.
            beginScroll(0, dy); // 能够根据滑动的距离进行滚动
            // The detector then reports the move as unhandled, and the ACTION_MOVE branch returns
            // that.
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }
    }
}
