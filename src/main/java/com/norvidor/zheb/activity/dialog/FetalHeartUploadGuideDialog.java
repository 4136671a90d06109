/*
 * Full-screen upload guide overlay with back press and outside-touch cancellation turned off.
 * Within this class, tapping the guide root view is how it dismisses.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class FetalHeartUploadGuideDialog extends YiBaoDialog {
    private View mViewGuideRoot;

    public FetalHeartUploadGuideDialog(Context context) {
        super(context, R.layout.dialog_fetal_heart_upload_guide);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        // The window is stretched to full height and width. How much of it answers a tap depends
        // on the guide root's own size in the layout.
        this.setFullHeight();
        this.setFullWidth();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initUI() {
        mViewGuideRoot = findViewById(R.id.guide_root);
        mViewGuideRoot.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewGuideRoot) {
            this.dismiss();
        }
    }
}
