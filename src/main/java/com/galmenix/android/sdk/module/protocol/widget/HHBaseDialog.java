/*
 * Base for the agreement dialogs: the window is centered, full width, wrap-content high, and
 * cannot be cancelled by the back key or an outside touch. Subclasses call setContentView with a
 * layout id, which inflates the layout and runs their setupUI on it before attaching it. Any
 * fields that setupUI reads must therefore be assigned before that call.
 */
package com.galmenix.android.sdk.module.protocol.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;

public abstract class HHBaseDialog extends Dialog {
    private HHConfirmListener mListener;

    public HHBaseDialog(@NonNull Context context) {
        this(context, R.style.hh_base_dialog);
    }

    /**
     * Forwards to the listener set through setListener; without one, the call does nothing.
     */
    public void callback(boolean value) {
        if(mListener != null) {
            mListener.agree(value);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        View view = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        setupUI(view);
        // Calls the View overload, not this method, so there is no recursion.
        setContentView(view);
    }

    public abstract void setupUI(View view);

    public void setListener(HHConfirmListener listener) {
        this.mListener = listener;
    }

    public HHBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        if (window != null) {
            if (window.getDecorView() != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.gravity = Gravity.CENTER;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public interface HHConfirmListener {
        void agree(boolean value);
    }

}
