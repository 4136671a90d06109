/*
 * Base dialog that puts a subclass layout inside a shared base dialog layout and offers init
 * hooks, listener slots and window placement helpers. The content is inflated only in onCreate,
 * which then runs initUI, initManager and initState. Until the dialog is first created or shown,
 * getRootView returns null and subclass views do not exist. Requests are forwarded to the host
 * activity, and a tag slot carries caller data.
 */
package com.norvidor.zheb.activity.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.norvidor.base_ui.R;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.protocal.base.BaseHttpRequest;

import org.json.JSONObject;

public abstract class YiBaoDialog extends Dialog implements View.OnClickListener {

    protected Context mContext;
    private int mLayoutId;
    /**
     * Listener slots are set by callers and invoked only by subclasses; each one may be null.
     */
    protected ClickCancelListener mClickCancelListener;
    protected ClickOkListener mClickOkListener;
    private View mRootView;
    protected ItemSelectListener mItemSelectListener;
    private Object mTag;

	protected RequestManager mRequestManager;
    public interface ClickOkListener {
        void onActionOK();
    }

    public interface ClickCancelListener {
        void onActionCancel();
    }

    public interface ItemSelectListener {
        void onItemSelect(Object object);
    }

    /**
     * Uses the base dialog style and binds a Glide manager to the context.
     */
    public YiBaoDialog(Context context, int layoutId) {

        super(context, R.style.hkwbasedialog);
        mContext = context;
        mLayoutId = layoutId;
		mRequestManager = Glide.with(mContext);
    }

    /**
     * Uses a caller-chosen style; mRequestManager is left null on this path.
     */
    public YiBaoDialog(Context context, int layoutId, int style) {

        super(context, style);
        mContext = context;
        mLayoutId = layoutId;

    }

    public abstract void initManager();

    public abstract void initUI();

    public abstract void initState();

    public void addRequest(BaseHttpRequest request, JSONObject json) {
        if(mContext != null) {
            if(mContext instanceof YiBaoBaseActivity) {
                ((YiBaoBaseActivity)mContext).addRequest(request, json);
            } else if(mContext instanceof YiBaoBaseAutoSizeActivity) {
                ((YiBaoBaseAutoSizeActivity)mContext).addRequest(request, json);
            }
        }
    }

    public View getRootView() {
        return mRootView;
    }
	
	/**
	 * Null when the context is not an Activity instance, for example an application context.
	 */
	public Activity getActivity() {
		if(mContext instanceof Activity) {
			return (Activity) mContext;
		}
		return null;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yibao_base);
		
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.dialog_root);

        // Inflating against rootLayout without attaching gives the content that container's layout
        // params; addView then attaches it exactly once.
        mRootView = LayoutInflater.from(mContext).inflate(mLayoutId, rootLayout, false);

        rootLayout.addView(mRootView);

        ResolutionUtils.scale(mRootView);

        setCanceledOnTouchOutside(true);
        initUI();
        initManager();
        initState();
    }

    /**
     * Each placement helper rewrites the dialog window's attributes in place and writes them back
     * with setAttributes.
     */
    public void setFullWidth() {
		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();

		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

		window.setAttributes(layoutParams);
    }

	public void setFullHeight() {
		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();

		layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

		window.setAttributes(layoutParams);
	}

    public void setGravityBottom() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Forces full width as well; CENTER combined with BOTTOM keeps the window horizontally
        // centered and pinned to the bottom edge.
        layoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setAttributes(layoutParams);
    }

    public void setClickCancelListener(ClickCancelListener listener) {
        mClickCancelListener = listener;
    }

    public void setClickOkListener(ClickOkListener listener) {
        mClickOkListener = listener;
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    /**
     * Free-form caller data that this class never reads.
     */
    public void setTag(Object object) {
        mTag = object;
    }

    public Object getTag() {
        return mTag;
    }
}
