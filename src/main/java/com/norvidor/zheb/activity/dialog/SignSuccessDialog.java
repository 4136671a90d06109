/*
 * Shows a sign-in success dialog that closes itself one second after it appears. show posts a
 * DismissRunnable on the tips text view with a 1000 ms delay. The dismiss listener set in initData
 * removes that same runnable, so a dialog closed earlier by other means leaves no pending dismiss
 * behind.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvidor.base_ui.R;
import com.norvidor.base_ui.base.old.autosize.BaseAutoSizeDialog;

import java.lang.ref.WeakReference;

/**
 * @describe 签到成功
 */
public class SignSuccessDialog extends BaseAutoSizeDialog {

    private DismissRunnable mDismissRunnable;
    private TextView        mTvTips;

    public SignSuccessDialog(@NonNull Context context) {
        super(context, R.style.hkwbasedialog);
    }

    @Override
    public int getLayoutId() {
        return com.norvidor.zheb.R.layout.dialog_sign_success;
    }

    @Override
    public void initData() {
        // The runnable holds the dialog only weakly, so a post still waiting in the view's queue
        // does not keep the dialog reachable. If the dialog has been collected, run does nothing.
        mDismissRunnable = new DismissRunnable(this);
        setOnDismissListener(dialogInterface -> mTvTips.removeCallbacks(mDismissRunnable));
    }

    @Override
    public void initView() {
        mTvTips = findViewById(com.norvidor.zheb.R.id.textView6);
    }

    @Override
    public void show() {
        super.show();
        mTvTips.postDelayed(mDismissRunnable, 1000);
    }

    public static class DismissRunnable implements Runnable {
        private WeakReference<SignSuccessDialog> mReference;

        public DismissRunnable(SignSuccessDialog dialog) {
            mReference = new WeakReference<>(dialog);
        }

        @Override
        public void run() {
            SignSuccessDialog dialog = mReference.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

}
