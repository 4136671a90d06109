/*
 * Presents a confirm-or-cancel prompt that ignores the back key and outside touches, so it ends
 * only through its three controls. The close image and the cancel button act alike: both dismiss
 * the dialog and then call the cancel listener. The ok button dismisses and then calls the ok
 * listener. If the matching listener is unset, only the dismissal happens.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.zheb.R;

public class MeasureWeightAlertDialog extends YiBaoAutoSizeDialog {

    private Button mBtnOk;
    private Button mBtnCancel;
    private ImageView mImageClose;


    public MeasureWeightAlertDialog(Context context) {
        super(context, R.layout.dialog_measure_weight_alert);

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
            // The dialog is dismissed before the listener runs, so the callback sees the dialog
            // already closing.
            dismiss();
            if (null != mClickCancelListener)
                mClickCancelListener.onActionCancel();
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


}
