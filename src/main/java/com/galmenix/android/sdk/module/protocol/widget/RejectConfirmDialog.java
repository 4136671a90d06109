/*
 * Second step after a rejection: reuses the prompt layout with a tip naming both documents and
 * relabelled buttons. Cancel dismisses and reports false to the listener. Confirm dismisses and
 * shows a fresh ProtocolDialog with the same result and listener, so the user goes back to the
 * original choice.
 */
package com.galmenix.android.sdk.module.protocol.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.protocol.entity.ProtocolResult;

public class RejectConfirmDialog extends HHBaseDialog {
    private final HHConfirmListener mListener;
    private final ProtocolResult mResult;

    public RejectConfirmDialog(@NonNull Context context, ProtocolResult result, HHConfirmListener listener) {
        super(context);
        mListener = listener;
        mResult = result;
        setContentView(R.layout.dialog_confirm_protocol);
    }

    public static void showConfirm(Context context, ProtocolResult result, HHConfirmListener listener) {
        RejectConfirmDialog dialog = new RejectConfirmDialog(context, result, listener);
        dialog.show();
    }

    private void showProtocol() {
        ProtocolDialog dialog = new ProtocolDialog(getContext(), mResult, mListener);
        dialog.show();
    }

    @Override
    public void setupUI(View view) {
        if (view == null) {
            return;
        }
        try {
            TextView tv = view.findViewById(R.id.content);
            // Fills the tip's two format arguments with userDoc then privateDoc; a null mResult
            // throws here and is caught, leaving the layout's own text.
            tv.setText(getContext().getString(R.string.hh_not_agree_tip, mResult.userDoc,mResult.privateDoc));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView notAgree = (Button) view.findViewById(R.id.not_agree);
        TextView agree = (Button) view.findViewById(R.id.agree);
        // Same button ids as ProtocolDialog; only the labels change.
        notAgree.setText(R.string.hh_privacy_button_cancel);
        agree.setText(R.string.hh_privacy_button_ok);
        view.findViewById(R.id.not_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if(mListener != null) {
                    mListener.agree(false);
                }
            }
        });
        view.findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Dismiss comes first so only the new ProtocolDialog stays on screen.
                showProtocol();
            }
        });
    }
}
