/*
 * Shows a notice that cannot be dismissed by back or by an outside touch. Only its tv_know button
 * closes it, and that button then notifies an optional OnKnowListener.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

/**
 * 被动结束视频问诊
 */
public class PassiveEndVideoConsultDialog extends YiBaoDialog {

    public PassiveEndVideoConsultDialog(Context context) {
        super(context, R.layout.dialog_video_chat_finish_tips);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        // Both are disabled so that the button is the only way out, which ensures the listener
        // always runs when the dialog closes.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initUI() {
        findViewById(R.id.tv_know).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_know) {
            // The dialog is already dismissed when onKnow runs.
            dismiss();

            if (mOnKnowListener != null) {
                mOnKnowListener.onKnow();
            }
        }
    }

    private OnKnowListener mOnKnowListener;

    public interface OnKnowListener {
        void onKnow();
    }

    public void setOnKnowListener(OnKnowListener listener) {
        mOnKnowListener = listener;
    }
}
