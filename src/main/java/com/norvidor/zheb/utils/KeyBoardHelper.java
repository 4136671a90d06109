package com.norvidor.zheb.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Tells when the soft keyboard opens or closes, from the height the window loses to it, and opens
 * or closes it.
 */
public class KeyBoardHelper {

    /** Share of the screen height above which a covered bottom counts as the keyboard. */
    private static final float KEYBOARD_MIN_RATIO = 0.15f;

    private final Context mContext;
    private final OnKeyBoardSateChanged mListener;
    private boolean mKeyboardOpen;

    public KeyBoardHelper(Context context, View view, OnKeyBoardSateChanged listener) {
        mContext = context;
        mListener = listener;
        final View root = context instanceof Activity
                ? ((Activity) context).getWindow().getDecorView() : view.getRootView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int screenHeight = root.getRootView().getHeight();
                boolean open = screenHeight - visible.bottom > screenHeight * KEYBOARD_MIN_RATIO;
                if (open == mKeyboardOpen) return;
                mKeyboardOpen = open;
                if (mListener == null) return;
                if (open) {
                    mListener.openKeyBoard();
                } else {
                    mListener.closeKeyBoar();
                }
            }
        });
    }

    /**
     * Reports the keyboard as opening: the listener's openKeyBoard shows the input and brings the
     * keyboard up; its closing is reported once the window gets its height back.
     */
    public void openKeyboard() {
        mKeyboardOpen = true;
        if (mListener != null) mListener.openKeyBoard();
    }

    public void closeKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public interface OnKeyBoardSateChanged {
        void openKeyBoard();

        void closeKeyBoar();
    }
}
