/*
 * Shows a two-button tips dialog that cannot be cancelled and reports confirmation through
 * OnConfirmListener. initUI binds the confirm button and the tips text, and the text and button
 * setters write straight into those fields, so they need initUI to have run first. onClick
 * dismisses on any click and calls the listener only for confirm.
 */
package com.norvidor.zheb.activity.family.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class AddFamilyAllowedLookDialog extends YiBaoDialog {

    public AddFamilyAllowedLookDialog(Context context) {
        super(context, R.layout.dialog_add_family_allow_look_tips);
    }

    private OnConfirmListener listener;

    private Button mBtnConfirm;
    private TextView mTvTips;

    @Override
    public void initManager() {
        // Neither a touch outside nor the back key closes the dialog, so the user has to answer
        // with one of the buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
    }

    @Override
    public void onClick(View view) {
        // Dismissal happens for both buttons. Cancel does nothing more, and with no listener set,
        // confirm behaves like cancel.
        dismiss();
        if (view.getId() == R.id.btn_confirm) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    public void showTipsCenter(String tips) {
        setTips(tips);
        mTvTips.setGravity(Gravity.CENTER);
    }

    public void showTipsLeft(String tips) {
        setTips(tips);
        mTvTips.setGravity(Gravity.LEFT);
    }


    /**
     * Sets only the text. Alignment stays as the layout or an earlier showTips call left it,
     * because the gravity set on mTvTips persists.
     */
    public void setTips(String tips) {
        mTvTips.setText(tips);
    }

    public void setConfirmText(CharSequence text) {
        mBtnConfirm.setText(text);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {

        void onConfirm();
    }

}
