/*
 * Wraps an inflated layout as a reusable view block: the constructor inflates it, then runs the
 * subclass hooks initUI, initManager and initState in that order. Requests and the loading
 * indicator are passed to the host context when it is a YiBaoBaseActivity or
 * YiBaoBaseAutoSizeActivity. Images load through a Glide manager bound to that same context.
 */
package com.norvidor.zheb.activity.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.protocal.base.BaseHttpResult;

import org.json.JSONObject;

public abstract class BaseViewContent implements View.OnClickListener {

    private Context mContext;
    private View mRootView;
    protected RequestManager mRequestManager;

    public BaseViewContent(Context context, ViewGroup parent, int layoutId) {

        mContext = context;
        mRequestManager = Glide.with(mContext);

        // With a parent, inflation takes the parent's layout params without attaching to it, and
        // the root is scaled; with no parent, neither of these happens.
        if(parent != null) {
            mRootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
			
		    ResolutionUtils.scale(mRootView);
        } else {
            mRootView = LayoutInflater.from(context).inflate(layoutId, null);
        }

        // These hooks run inside the base constructor, before subclass field initializers. They
        // can use findViewById, but they cannot use fields that the subclass constructor sets.
        initUI();
        initManager();
        initState();

    }

    public abstract void initUI();

    public abstract void initManager();

    public abstract void initState();

    public void update(Object object) {

    }

    public void onDataResonse(BaseHttpResult result) {

    }

    /**
     * Any other kind of context drops the request without notice.
     */
    public void addRequest(BaseHttpRequest request, JSONObject json) {
        if(mContext != null) {
            if(mContext instanceof YiBaoBaseActivity) {
                ((YiBaoBaseActivity)mContext).addRequest(request, json);
            } else if(mContext instanceof YiBaoBaseAutoSizeActivity) {
                ((YiBaoBaseAutoSizeActivity)mContext).addRequest(request, json);
            }
        }
    }

    public void setLoadingVisible(boolean visible) {
        if(mContext != null) {
            if(mContext instanceof YiBaoBaseActivity) {
                ((YiBaoBaseActivity)mContext).setLoadingVisible(visible);
            } else if(mContext instanceof YiBaoBaseAutoSizeActivity) {
                ((YiBaoBaseAutoSizeActivity)mContext).setLoadingVisible(visible);
            }
        }
    }

    public void setVisible(boolean visible) {
        // GONE, so a hidden block takes no layout space; isVisible reports an INVISIBLE root as
        // not visible.
        mRootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean isVisible() {
        return mRootView.getVisibility() == View.VISIBLE;
    }

    public Context getContext() {
        return mContext;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int viewId) {
        return (T) mRootView.findViewById(viewId);
    }

    public View getView() {
        return mRootView;
    }
	
	public void loadImage(ImageView view, String url) {
		// Null or empty URLs load nothing. The suffix test has no dot and is case-sensitive, so
		// "a/b.gif" goes to the GIF loader and "a/b.GIF" goes to the static loader.
		if(!TextUtils.isEmpty(url)) {
			if(url.endsWith("gif")) {
				ImageLoader.loadGif(mRequestManager, view, url);
			} else {
				ImageLoader.loadImageGlide(mRequestManager, view, url);
			}
		}
	}

}
