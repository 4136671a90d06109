/*
 * Shows a full-screen guide overlay that is not cancelable and ignores outside touches. Tapping
 * the root view is the only exit: it calls mClickCancelListener.onActionCancel when that listener
 * exists, then dismisses. initState sets visibility on views found in initUI, so it depends on
 * initUI having run before it.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class InsuranceGuideTwoDialog extends YiBaoDialog {
    private View mViewGuideRoot;
    private View mViewGuide1;
    private View mViewGuide2;

    public InsuranceGuideTwoDialog(Context context) {
        super(context, R.layout.dialog_insurance_guide_two);


    }

    @Override
    public void initState() {
        setFullHeight();
        setFullWidth();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Both guide images are made visible regardless of how the layout declares them.
        mViewGuide1.setVisibility(View.VISIBLE);
        mViewGuide2.setVisibility(View.VISIBLE);
    }

    @Override
    public void initUI() {
        mViewGuideRoot = findViewById(R.id.guide_root);
        mViewGuideRoot.setOnClickListener(this);
        mViewGuide1 = findViewById(R.id.image_guide_1);
        mViewGuide2 = findViewById(R.id.image_guide_2);
    }

    @Override
    public void onClick(View view) {
        if (view == mViewGuideRoot) {
            if (mClickCancelListener != null) {
                mClickCancelListener.onActionCancel();
            }
            dismiss();
        }
    }

    @Override
    public void initManager() {

    }
}
