/*
 * Two-button confirmation dialog with a message supplied by the caller. It always dismisses when
 * clicked and calls OnConfirmListener only for the confirm button. The tips view is bound in
 * initUI, so the text methods need that to have run.
 */
package com.norvidor.zheb.activity.family.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class DeleteFamilyConfirmDialog extends YiBaoDialog {

    private OnConfirmListener mOnConfirmListener;

    private TextView mTvTips;

    public DeleteFamilyConfirmDialog(Context context) {
        super(context, R.layout.dialog_confirm_delete_family);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
    }

    @Override
    public void initUI() {
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        mTvTips=(TextView)findViewById(R.id.tv_tips);
    }

    @Override
    public void onClick(View view) {
        // Dismiss runs before the id check, so both buttons close the dialog whether or not a
        // listener is set.
        dismiss();
        if (view.getId() == R.id.btn_confirm) {
            if (mOnConfirmListener != null) {
                mOnConfirmListener.onConfirm();
            }
        }
    }

    /**
     * Text is set before gravity. The left and centre variants differ only in the alignment they
     * leave on the shared tips view, and that alignment carries over to later plain showTips
     * calls.
     */
    public void showTipLeft(String text){
        showTips(text);
        mTvTips.setGravity(Gravity.LEFT);
    }
    public void showTipCenter(String text){
        showTips(text);
        mTvTips.setGravity(Gravity.CENTER);
    }

    public void showTips(String text) {
        mTvTips.setText(text);
    }

    public void setOnConfirmListener(OnConfirmListener mOnConfirmListener) {
        this.mOnConfirmListener = mOnConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
