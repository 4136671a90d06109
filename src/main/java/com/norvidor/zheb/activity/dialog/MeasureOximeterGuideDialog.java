/*
 * Shows a single guide screen with no callbacks of its own; a tap on its root view dismisses it.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

/**
 * 图文弹框
 *
 */

public class MeasureOximeterGuideDialog extends YiBaoDialog {

    private View mRootView;

    public MeasureOximeterGuideDialog(Context context) {
        super(context, R.layout.dialog_measure_oxygen_guide);
    }


    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mRootView = findViewById(R.id.root_view);
        mRootView.setOnClickListener(this);
    }

    @Override
    public void initState() {

    }

    @Override
    public void onClick(View v) {
        if (v == mRootView) {
            dismiss();
        }
    }
}
