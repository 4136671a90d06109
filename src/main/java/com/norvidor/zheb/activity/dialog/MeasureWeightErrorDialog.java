/*
 * Presents an ok/cancel prompt built from its own layout, and the back key and outside touches
 * cannot close it. Every control dismisses the dialog first and then reports the choice. The close
 * image and the cancel button both go to the cancel listener, and the ok button goes to the ok
 * listener. An unset listener just means nothing is reported.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.zheb.R;

public class MeasureWeightErrorDialog extends YiBaoAutoSizeDialog {

    private Button mBtnOk;
    private Button mBtnCancel;
    private ImageView mImageClose;


    public MeasureWeightErrorDialog(Context context) {
        super(context, R.layout.dialog_measure_weight_error);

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
            // Dismissal is requested before the callback, so the listener runs with this dialog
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
