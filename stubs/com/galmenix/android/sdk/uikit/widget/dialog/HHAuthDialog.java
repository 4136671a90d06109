package com.galmenix.android.sdk.uikit.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the SDK's authorisation prompt (vendor code not in the first commit): a dialog
 * with "cancel" and "continue"; each button runs its listener (with no view: null) and closes it.
 */
public class HHAuthDialog {

    public static class HHAuthDialogBuilder {
        private final Context mContext;
        private View.OnClickListener mCancel;
        private View.OnClickListener mNext;

        public HHAuthDialogBuilder(Context context) {
            mContext = context;
        }

        public HHAuthDialogBuilder setCancelListener(View.OnClickListener listener) {
            mCancel = listener;
            return this;
        }

        public HHAuthDialogBuilder setNextListener(View.OnClickListener listener) {
            mNext = listener;
            return this;
        }

        public AlertDialog build() {
            return new AlertDialog.Builder(mContext)
                    .setNegativeButton(android.R.string.cancel, (d, w) -> {
                        if (null != mCancel) mCancel.onClick(null);
                    })
                    .setPositiveButton(android.R.string.ok, (d, w) -> {
                        if (null != mNext) mNext.onClick(null);
                    })
                    .create();
        }
    }
}
