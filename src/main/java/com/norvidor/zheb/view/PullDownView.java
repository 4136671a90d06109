/*
 * Wraps a ScrollOverListView in a vertical LinearLayout, attaches an inflated footer to it, and
 * acts as that list's scroll-over listener. A pull-up at the bottom calls onMore on the registered
 * listener, and a touch release while the list reports it can refresh calls onRefresh. Callers
 * report completion through notifyComplete, notifyDidMore, refreshComplete or setBottomGone. These
 * post messages to a Handler that resets the list's refresh state or the footer. The
 * mIsFetchMoreing flag is set when load-more starts and cleared only by those messages, so a
 * second onMore cannot fire before the first is reported done.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.zheb.R;

/**
 * 下拉刷新和上拉更多控件
 */
public class PullDownView extends LinearLayout implements ScrollOverListView.OnScrollOverListener {
    
    /**
     * 刷新结束时，通知解除刷新状态
     */
    private static final int WHAT_DID_REFRESH = 3;
    /**
     * WHAT_gone_MORE hides the whole footer and WHAT_DID_MORE restores its idle prompt; both clear
     * mIsFetchMoreing.
     */
    private static final int WHAT_gone_MORE = 4, WHAT_DID_MORE = 5;
    
    /**
     * 最小下滑距离
     */
    private static final int START_PULL_DEVIATION = 20;
    
    /**
     * Created in the constructor and added as this layout's only child; its scroll-over callbacks
     * come back to this view.
     */
    private ScrollOverListView mListView;
    /** 点击更多 */
    private View mFooterArea;
    /** 更多 */
    private RelativeLayout mFooterView;
    /** 正在加载时 显示的旋转圈 */
    private ProgressBar mFooterLoadingView;
    /** 每次点击 更多 时 视图上显示的文字 */
    private TextView mFooterTextView;
    /** 是否为自动加载更多模式 */
    private boolean mEnableAutoFetchMore;
    /** 是否正在加载更多 */
    private boolean mIsFetchMoreing;
    /**
     * Y of the latest ACTION_DOWN, the reference point for measuring drag distance in
     * onMotionMove.
     */
    private float mMotionDownLastY;
    /** 是否会滚过顶部 */
    private boolean mIsPullUpDone;
    
    /**
     * Set to a no-op listener during construction, so onMore and onRefresh have a target before a
     * caller registers one.
     */
    private OnPullDownListener mOnPullDownListener;
    
    /**
     * A Handler made with no Looper binds to the thread that constructs this view, so completion
     * messages sent from any thread apply their UI changes there, in the order they were sent.
     */
    private Handler mUIHandler = new Handler() {
        
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_DID_REFRESH:
                    mListView.onRefreshComplete();
                    break;
                // Returns the footer to idle: container visible, prompt text shown, spinner
                // hidden, ready for the next pull-up.
                case WHAT_DID_MORE :
                    mIsFetchMoreing = false;
                    mFooterView.setVisibility(VISIBLE);
                    mFooterTextView.setText("上拉查看更多");
                    mFooterLoadingView.setVisibility(GONE);
                    break;
                case WHAT_gone_MORE :
                    mIsFetchMoreing = false;
                    mFooterView.setVisibility(GONE);
                    break;
                default:
                    break;
            }
        }
    };
    private RelativeLayout allLayout,rl_bottom;
    private LinearLayout layout_2;
    private RelativeLayout anothear;
    private LinearLayout layoutsend;
    private int count;

    public PullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeaderViewAndFooterViewAndListView(context);
    }
    
    public PullDownView(Context context) {
        super(context);
        initHeaderViewAndFooterViewAndListView(context);
    }
    
    /**
     * 刷新完成一些事件处理
     *
     * @param success 是否成功
     *
     */
    private void RefreshComplete(boolean success) {
        // The success flag only chooses the list's showRefresh value; the refresh-complete message
        // is posted in both cases.
        if (success) {
            setShowHeader();
        } else {
            setHideHeader();
        }
        mUIHandler.sendEmptyMessage(WHAT_DID_REFRESH);
    }
    
    public void addCount(int count){
    	this.count=count;
    	mListView.setCount(count);
    }
    
    public void addRelativeLayout(RelativeLayout anothear){
    	this.anothear=anothear;
    	mListView.setRelayoutview(anothear);
    }
    
    /** 自动加载更多 */
    public void enableAutoFetchMore(boolean flag, int pageCount) {
        // pageCount reaches the list only when enabling; disabling just hides the spinner.
        // mEnableAutoFetchMore gates onListViewBottomAndPullUp.
        if (flag) {
            mListView.setBottomPosition(pageCount);
            mFooterLoadingView.setVisibility(View.VISIBLE);
        } else {
            mFooterLoadingView.setVisibility(View.GONE);
        }
        mEnableAutoFetchMore = flag;
    }
    
    public ListView getListView() {
        return mListView;
    }
    
    /** 当刷新完成, 加载更多完成时调用 */
    public void notifyComplete(boolean refreshSuccess, boolean fetchMoreSuccess) {
        // Both halves always run, each posting its own message: refresh state first, then footer
        // state.
        RefreshComplete(refreshSuccess);
        notifyDidMore(fetchMoreSuccess);
    }
    
    /** 加载更多完成时调用 */
    public void notifyDidMore() {
        mUIHandler.sendEmptyMessage(WHAT_DID_MORE);
    }
    
    /** {@link ScrollOverListView.OnScrollOverListener } */
    @Override
    public boolean onListViewBottomAndPullUp(int deltaY) {
        
        
        // Declines without calling onMore when auto-fetch is off, a fetch is still running, or the
        // items do not overflow the screen.
        if (!mEnableAutoFetchMore || mIsFetchMoreing || !isFillScreenItem()) {
            return false;
        }
        // Set before onMore runs, so further pull-ups during or after the callback are refused
        // until a WHAT_DID_MORE or WHAT_gone_MORE message clears it.
        mIsFetchMoreing = true;
        mFooterTextView.setText("加载更多中...");
        mFooterLoadingView.setVisibility(View.VISIBLE);
        mOnPullDownListener.onMore();
        
        return true;
    }
    
    @Override
    public boolean onListViewTopAndPullDown(int delta) {
        
        return true;
    }
    
    /**
     * Each new gesture resets the pull-up flag and records its starting Y.
     */
    @Override
    public boolean onMotionDown(MotionEvent ev) {
        mIsPullUpDone = false;
        mMotionDownLastY = ev.getY();
        return false;
    }
    
    @Override
    public boolean onMotionMove(MotionEvent ev, int delta) {
        if (mIsPullUpDone) {// 如果已经往上滚动过，则为拖动，不予处理
            return true;
        } else if ((int) Math.abs(ev.getY() - mMotionDownLastY) >= START_PULL_DEVIATION) {
            return false;
        }
        return true;
    }
    
    @Override
    public boolean onMotionUp(MotionEvent ev) {
        
        // The can-refresh flag is cleared before calling onRefresh, so one release produces one
        // refresh.
        if (mListView.isCanRefleash()) {
            mListView.setCanRefleash(false);
            mOnPullDownListener.onRefresh();
        }
        return false;
    }
    
    /**
     * 刷新完成
     *
     */
    public void refreshComplete() {
        // Only resets the list's refresh state through the handler; showRefresh is left as it is,
        // unlike in RefreshComplete.
        mUIHandler.sendEmptyMessage(WHAT_DID_REFRESH);
    }
    
    public void setAdapter(ListAdapter adapter) {
        mListView.setAdapter(adapter);
    }
    
    /** 取消可刷新状态 */
    public void setHeadVisible() {
        // Only clears the list's can-refresh flag; showRefresh is not touched.
        mListView.setCanRefleash(false);
    }
    
    public void setBottomGone(){
    	// Posted rather than applied directly, so it runs in queue order with completion messages;
    	// a WHAT_DID_MORE handled afterwards makes the footer visible again.
    	mUIHandler.sendEmptyMessage(WHAT_gone_MORE);
    }
    
    public void setBottomVisible(){
    	// Applied immediately, not through the handler. Setting the fetching flag blocks
    	// onListViewBottomAndPullUp until a completion message clears it.
    	mIsFetchMoreing = true;
        mFooterTextView.setText("加载更多中...");
        mFooterView.setVisibility(VISIBLE);
        mFooterLoadingView.setVisibility(View.VISIBLE);
    }
    
    /** 隐藏底部视图 */
    public void setHideFooter() {
        mFooterArea.setVisibility(View.GONE);
        mFooterTextView.setVisibility(View.GONE);
        mFooterLoadingView.setVisibility(View.GONE);
        // Also turns auto-fetch off; the page count 1 is unused when disabling.
        enableAutoFetchMore(false, 1);
    }
    
    /** 隐藏头部视图 */
    public void setHideHeader() {
        mListView.showRefresh = false;
    }
    
    /** 设置下拉刷新与上拉更多的回调接口 */
    public void setOnPullDownListener(OnPullDownListener onPullDownListener) {
        mOnPullDownListener = onPullDownListener;
    }
    
    /** 设置滚动监听键 */
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        if (mListView != null) {
            mListView.setCustomScrollListener(onScrollListener);
        }
    }
    
    /** 显示底部视图 */
    public void setShowFooter() {
        mFooterArea.setVisibility(View.VISIBLE);
        mFooterTextView.setVisibility(View.VISIBLE);
        mFooterLoadingView.setVisibility(View.VISIBLE);
        // Re-enables auto-fetch, passing 1 as the list's bottom position.
        enableAutoFetchMore(true, 1);
    }
    
    /** 显示头部视图 */
    public void setShowHeader() {
        mListView.showRefresh = true;
    }
    
    public void setallLayout(RelativeLayout allLayout){
    	this.allLayout=allLayout;
    }
    
    public void setlayout(LinearLayout layout){
    	this.layout_2=layout;
    }
    
    public void setrl_bottom(RelativeLayout rl_bottom){
    	this.rl_bottom=rl_bottom;
    	mListView.setrl_bottom(rl_bottom);
    }
    
    
    public void setLayoutsend(LinearLayout layoutsend){
    	this.layoutsend=layoutsend;
    	mListView.setlayoutsend(layoutsend);
    }
    
    /**
     * 加载更多完成一些事件处理
     *
     * @param success 是否成功
     *
     */
    private void notifyDidMore(boolean success) {
        // After a failure the footer's area, text and spinner are hidden, but the WHAT_DID_MORE
        // posted next still makes the footer container visible with the idle text.
        if (success) {
            setShowFooter();
        } else {
            setHideFooter();
        }
        mUIHandler.sendEmptyMessage(WHAT_DID_MORE);
    }
    
    /** 初始化“头部视图”，“底部视图”和 "ScrllOverListView视图" */
    private void initHeaderViewAndFooterViewAndListView(Context context) {
        setOrientation(VERTICAL);
        
        mListView = new ScrollOverListView(context);
        mListView.setOnScrollOverListener(this);
        mListView.setCacheColorHint(Color.TRANSPARENT);
        // At construction these fields still hold null and count is 0. addRelativeLayout,
        // addCount, setrl_bottom and setLayoutsend forward later values to the list.
        mListView.setRelayoutview(anothear);
        mListView.setCount(count);
        mListView.setrl_bottom(rl_bottom);
        mListView.setallLayout(allLayout);
        mListView.setlayout(layout_2);
        mListView.setlayoutsend(layoutsend);
        // A null divider, zero divider height and a fully transparent selector remove row
        // separators and the press highlight.
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setSelector(new ColorDrawable(0));
        addView(mListView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        mOnPullDownListener = new OnPullDownListener() {
            
            @Override
            public void onMore() {
            }
            
            @Override
            public void onRefresh() {
            }
        };
        
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with the list as parent only for layout params, then attached through
        // addFooterView, so getFooterViewsCount includes it.
        mFooterView = (RelativeLayout) inflater.inflate(R.layout.pulldown_footer, mListView, false);
        
        mFooterArea = mFooterView.findViewById(R.id.pulldown_footer_area);
        mFooterTextView = (TextView) mFooterView.findViewById(R.id.pulldown_footer_text);
        mFooterLoadingView = (ProgressBar) mFooterView.findViewById(R.id.pulldown_footer_loading);
        
        // Setting a click listener makes the footer clickable; the listener itself does nothing
        // beyond the early return.
        mFooterView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mIsFetchMoreing) {
                    return;
                }
            }
        });
        ResolutionUtils.scale(mFooterView);
        
        mListView.addFooterView(mFooterView);
    }

    /** 判断当前页的条目是否已经填满平幕 */
    private boolean isFillScreenItem() {
        // ListView counts include footers. With rows 0 to 9 visible, one footer and 21 positions:
        // visible is 9 and total is 20, so true. With 5 items all on screen (positions 0 to 5): 5
        // is not less than 5, so false.
        int itemTop = mListView.getFirstVisiblePosition();
        int itemBottom = mListView.getLastVisiblePosition();
        int itemVisibleCount = itemBottom - itemTop + 1 - mListView.getFooterViewsCount();
        int itemTotalCount = mListView.getCount() - mListView.getFooterViewsCount();
        return itemVisibleCount < itemTotalCount; // 可见条目少于总数则表示填满屏幕
    }
    
    /** 下拉刷新控件的监听类 */
    public interface OnPullDownListener {
        
        /** 加载更多时回调 */
        public void onMore();
        
        /** 在下拉到松手刷新时执行该回调方法 */
        public void onRefresh();
    }
}
