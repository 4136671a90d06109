/*
 * Older base dialog that inflates its layout in the constructor, so the content view and find()
 * are usable right after construction. The subclass hooks initView and initData wait for onCreate,
 * which runs on first show. The remaining helpers adjust the dialog window's width, gravity and
 * height, or share one click listener across several views.
 */
package com.norvidor.base_ui.base.old.autosize;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public abstract class BaseAutoSizeDialog extends Dialog {

    protected Context mContext;
    protected RequestManager mRequestManager;
    private View mRootView;

    public BaseAutoSizeDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BaseAutoSizeDialog(@NonNull Context context, int style) {
        super(context, style);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mRequestManager = Glide.with(context);
        // getLayoutId is called during construction, before subclass fields are initialized, so it
        // must return a constant rather than read instance state. Inflating with a null parent
        // drops the layout root's layout_ attributes, leaving the size to the window helpers.
        mRootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(mRootView);
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * The return type is inferred from the assignment target, so a wrong target type fails with
     * ClassCastException at the call site.
     */
    public <T extends View> T find(@IdRes int id) {
        return mRootView.findViewById(id);
    }

    public View getRootView() {
        return mRootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    public void setFullHeight() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    public void setFullWidth() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    public void setGravityBottom() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Unlike YiBaoAutoSizeDialog, here the gravity is set on the attributes object that is
        // written back below.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * Every given view receives the same listener; with no views nothing happens.
     */
    public void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Changes the width only; height and gravity are left as they are.
     */
    public void setWidth(int width) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        window.setAttributes(params);
    }
}
