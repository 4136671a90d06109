/*
 * Offers ok, cancel and close actions in a dialog that ignores the back key and outside touches,
 * with a message and a centre image that the caller can set. Each action dismisses first and then
 * calls its own listener: ok goes to the ok listener, cancel to the cancel listener, and the close
 * image to a separate CloseDialogListener. Callers can therefore tell closing apart from
 * cancelling.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.zheb.R;

public class MeasureWeightIntervalDialog extends YiBaoAutoSizeDialog {

    private Button mBtnOk;
    private Button mBtnCancel;
    private ImageView mImageClose;
    private TextView mTvMessage;
    private ImageView mIvStardard;

    public MeasureWeightIntervalDialog(Context context) {
        super(context, R.layout.dialog_measure_weight_interval);

    }

    @Override
    public void initState() {
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

    }

    @Override
    public void initUI() {

        mImageClose = (ImageView) findViewById(R.id.image_close);
        mBtnOk = (Button) findViewById(R.id.btn_ok);
        mBtnCancel = (Button) findViewById(R.id.btn_cancel);
        mTvMessage = findViewById(R.id.tv_message);
        mIvStardard = findViewById(R.id.iv_standard_tip);

        mImageClose.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

    }

    @Override
    public void initManager() {

    }


    @Override
    public void onClick(View v) {
        if (v == mImageClose) {
            dismiss();
            // Unlike the cancel button, closing does not call mClickCancelListener.
            if (null != closeDialogListener)
                closeDialogListener.closeDialog();
        }
        if (v == mBtnOk) {
            dismiss();
            if (null != mClickOkListener)
                mClickOkListener.onActionOK();

        }
        if (v == mBtnCancel) {
            dismiss();
            if (null != mClickCancelListener)
                mClickCancelListener.onActionCancel();

        }
    }


    private CloseDialogListener closeDialogListener;

    public void setCloseDialogListener(CloseDialogListener closeDialogListener) {
        this.closeDialogListener = closeDialogListener;
    }

    /**
     * Takes a string resource id and resolves it through the context's resources. Like
     * setCenterImage, this needs initUI to have run first so that the views exist.
     */
    public void setMessage(int messageRes) {
        mTvMessage.setText(getContext().getResources().getString(messageRes));
    }

    public void setCenterImage(int resId) {
        mIvStardard.setImageResource(resId);
    }
}
