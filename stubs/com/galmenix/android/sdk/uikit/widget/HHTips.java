package com.galmenix.android.sdk.uikit.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the SDK's tips helper (vendor code not in the first commit): a progress dialog while
 * work runs (one per helper), and short toasts for errors and successes. An empty message shows
 * nothing.
 */
public class HHTips {
    private ProgressDialog mProgress;

    public void showProgress(Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        if (null != mProgress && mProgress.isShowing()) return;
        mProgress = new ProgressDialog(context);
        mProgress.setCancelable(false);
        mProgress.show();
    }

    public void hideProgress(Context context) {
        if (null != mProgress) {
            if (mProgress.isShowing()) mProgress.dismiss();
            mProgress = null;
        }
    }

    public void errorTips(Context context, String message) {
        toast(context, message);
    }

    public void errorTips(Context context, int messageRes) {
        toast(context, context.getString(messageRes));
    }

    public void successTips(Context context, String message) {
        toast(context, message);
    }

    private static void toast(Context context, String message) {
        if (null == context || null == message || message.isEmpty()) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
