/*
 * Base popup that wraps a subclass layout in a shared container sized to its content. The popup is
 * focusable and is dismissed by outside touches or by a tap on the content root. The constructor
 * runs initUI, initManager and initState before returning. When the popup is built with a host
 * Window, showing it dims that window to half opacity, and a dismiss listener restores full
 * opacity.
 */
package com.norvidor.zheb.activity.base;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.norvidor.base_ui.R;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.protocal.base.BaseHttpRequest;

import org.json.JSONObject;

public abstract class YiBaoWindow extends PopupWindow {

    private Context mContext;
    private View mRootView;
    protected ItemSelectListener mItemSelectListener;
	/**
	 * Host window to dim; only the three-argument constructor sets it.
	 */
	private Window mWindow;

    public interface ItemSelectListener {
        void onItemSelect(Object object);
    }

    public YiBaoWindow(Context context, int layoutId) {

        super(context);
        mContext = context;

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        RelativeLayout rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.window_yibao_base, null);
		setContentView(rootLayout);
        mRootView = LayoutInflater.from(context).inflate(layoutId, rootLayout, false);

        rootLayout.addView(mRootView);

        // Taps that no child view consumes land on the content root and dismiss the popup.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ResolutionUtils.scale(mRootView);
        setOutsideTouchable(true);
        setFocusable(true);
        // A background drawable is set together with outside touchability so that outside touches
        // can dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());

        // These hooks run before the three-argument constructor assigns mWindow, so getWindow
        // returns null inside them.
        initUI();
        initManager();
        initState();

    }

	public YiBaoWindow(Context context, int layoutId, Window window) {
		this(context, layoutId);
		mWindow = window;
	}
    /**
     * Static accessor for the host window. The dismiss listeners read it when they run instead of
     * capturing it.
     */
    public static Window getWindow(YiBaoWindow window) {
        return window.mWindow;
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

    public Context getContext() {
        return mContext;
    }

    public View findViewById(int viewId) {
        return mRootView.findViewById(viewId);
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    public View getView() {
        return mRootView;
    }

    /**
     * Only the width changes; the height stays at the wrap-content value set in the constructor.
     */
    public void setFullWidth() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		// Without a host window, the popup shows with no dimming. With one, showing installs its
		// own OnDismissListener, which replaces any listener set earlier. That listener reuses the
		// saved attributes object to raise alpha from 0.5 back to 1.
		if(mWindow != null) {
			final WindowManager.LayoutParams lp = mWindow.getAttributes();
			lp.alpha = 0.5f;
			mWindow.setAttributes(lp);
			setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss() {
					lp.alpha = 1f;
					getWindow(YiBaoWindow.this).setAttributes(lp);
				}
			});
		}
		super.showAtLocation(parent, gravity, x, y);
	}
	@Override
	public void showAsDropDown(View anchor) {
		// Applies the same dimming and restore as showAtLocation, for anchored drop-down display.
		if(mWindow != null) {
			final WindowManager.LayoutParams lp = mWindow.getAttributes();
			lp.alpha = 0.5f;
			mWindow.setAttributes(lp);
			setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss() {
					lp.alpha = 1f;
					getWindow(YiBaoWindow.this).setAttributes(lp);
				}
			});
		}
		super.showAsDropDown(anchor);
	}
}
