/*
 * Notice shown after a fetal heart record upload, with a progress text and an acknowledge button.
 * Every click routed to onClick dismisses it.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class FetalHeartRecordUploadSuccessDialog extends YiBaoDialog {

    private TextView mTvUploadProcess;
    private Button mBtnIKnow;

    public FetalHeartRecordUploadSuccessDialog(Context context) {
        super(context, R.layout.dialog_fetal_heart_record_upload_success);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mTvUploadProcess = findViewById(R.id.tv_upload_precess);
        mBtnIKnow = findViewById(R.id.btn_i_know);
        mBtnIKnow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void setProgress(double progress) {
        // Returns quietly when initUI has not yet bound the text view, so progress set too early
        // is dropped rather than kept.
        if (mTvUploadProcess == null) {
            return;
        }
        // The value is boxed and passed to CommAppUtils.retainTwoNumber, and the returned text is
        // shown unchanged.
        mTvUploadProcess.setText(CommAppUtils.retainTwoNumber(Double.valueOf(progress)));
    }
}
