/*
 * Base popup window that wraps a subclass layout in a shared RelativeLayout frame and builds
 * everything in its constructor. The constructor inflates both layouts, makes the popup focusable
 * and dismissable by outside touches, and then runs initUI, initManager and initState. When a host
 * Window is supplied, showing the popup dims that window to half opacity and dismissing it
 * restores full opacity.
 */
package com.norvidor.base_ui.base.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.norvidor.base_ui.R;

public abstract class YiBaoAutoSizeWindow extends PopupWindow {

    protected ItemSelectListener mItemSelectListener;
    private Context mContext;
    private View mRootView;
    private Window mWindow;

    public YiBaoAutoSizeWindow(Context context, @LayoutRes int id) {
        super(context);
        mContext = context;
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        RelativeLayout rootLayout = (RelativeLayout)
                LayoutInflater.from(context).inflate(R.layout.window_yibao_base, null);
        setContentView(rootLayout);
        mRootView = LayoutInflater.from(context).inflate(id, rootLayout, false);
        rootLayout.addView(mRootView);
        // A click on the content view itself dismisses the popup; child views that handle their
        // own clicks don't trigger this.
        mRootView.setOnClickListener(v -> dismiss());
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // These hooks run inside the constructor, before subclass field initializers and before
        // the three-argument constructor stores mWindow, so they must not rely on either.
        initUI();
        initManager();
        initState();
    }

    public YiBaoAutoSizeWindow(Context context, @LayoutRes int id, Window window) {
        this(context, id);
        mWindow = window;
    }

    /**
     * Searches only the subclass layout, not the outer frame.
     */
    public View findViewById(@IdRes int id) {
        return mRootView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    public View getView() {
        return mRootView;
    }

    public abstract void initManager();

    public abstract void initState();

    public abstract void initUI();

    public void setFullWidth() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        mItemSelectListener = itemSelectListener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Without a host window the popup is shown with no dimming.
        if (mWindow != null) {
            final WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = 0.5f;
            mWindow.setAttributes(params);
            // This replaces any dismiss listener set earlier; a listener set after this call
            // replaces the alpha restore instead.
            setOnDismissListener(() -> {
                params.alpha = 1f;
                mWindow.setAttributes(params);
            });
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View anchor, int gravity, int x, int y) {
        // Same dimming as showAsDropDown, applied before the popup is placed at the given gravity
        // and offsets.
        if (mWindow != null) {
            final WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = 0.5f;
            mWindow.setAttributes(params);
            setOnDismissListener(() -> {
                params.alpha = 1f;
                mWindow.setAttributes(params);
            });
        }
        super.showAtLocation(anchor, gravity, x, y);
    }

    public interface ItemSelectListener {
        void onItemSelect(Object item);
    }
}
