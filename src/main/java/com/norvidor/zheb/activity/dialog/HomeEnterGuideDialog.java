/*
 * A full-screen guide overlay that can't be dismissed with back or an outside tap; only a tap on
 * its root view closes it.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class HomeEnterGuideDialog extends YiBaoDialog {

    private View mViewGuideRoot;

    public HomeEnterGuideDialog(Context context) {
        super(context, R.layout.dialog_home_enter_guide);
    }

    @Override
    public void initState() {
        setFullHeight();
        setFullWidth();
        // With both cancel paths disabled, the root view's click handler is the only way to close
        // the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initUI() {
        mViewGuideRoot = findViewById(R.id.guide_root);
        mViewGuideRoot.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewGuideRoot) {
            dismiss();
        }
    }
}
