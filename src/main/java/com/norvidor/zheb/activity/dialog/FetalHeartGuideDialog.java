/*
 * Full-screen guide overlay that back press and outside touches cannot close. Within this class, a
 * tap on the guide root view is the only way it dismisses.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class FetalHeartGuideDialog extends YiBaoDialog {

    private View mViewGuideRoot;

    public FetalHeartGuideDialog(Context context) {
        super(context, R.layout.dialog_fetal_heart_guide);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        this.setFullHeight();
        this.setFullWidth();
        // Both cancel flags are off, so the overlay stays until the guide root is tapped.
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
