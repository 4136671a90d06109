package com.norvidor.zheb.activity.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.base.BaseHttpResult;

/**
 * One page of the main screen's tabs. The page's view is built by initPageView (then initUI,
 * initManager and initState run) and added by the main screen to its page group; show and hide
 * switch it as its tab is selected, and the main screen passes on resume, destroy and the
 * answers of its requests.
 */
public abstract class TabPageView {

    protected Context mContext;
    protected RequestManager mRequestManager;
    private final int mLayoutId;
    private final ViewGroup mParent;
    private View mPageView;

    public TabPageView(Context context, int layoutId, ViewGroup parent) {
        mContext = context;
        mLayoutId = layoutId;
        mParent = parent;
        mRequestManager = Glide.with(context);
    }

    public abstract void initUI();

    public abstract void initManager();

    public abstract void initState();

    public abstract void onDataResonse(BaseHttpResult result);

    /**
     * Inflates the page (once) and runs the init hooks; the caller adds the returned view.
     */
    public View initPageView() {
        if (mPageView == null) {
            mPageView = LayoutInflater.from(mContext).inflate(mLayoutId, mParent, false);
            initUI();
            initManager();
            initState();
        }
        return mPageView;
    }

    public View getPageView() {
        return mPageView;
    }

    public Context getContext() {
        return mContext;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mPageView == null ? null : (T) mPageView.findViewById(id);
    }

    public void show() {
        if (mPageView != null) {
            mPageView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (mPageView != null) {
            mPageView.setVisibility(View.GONE);
        }
    }

    public void onResume() {

    }

    public void onDestroy() {

    }

    public void update(Object data) {

    }

    protected void loadImage(ImageView imageView, String url) {
        ImageLoader.loadImageGlide(mRequestManager, imageView, url);
    }
}
