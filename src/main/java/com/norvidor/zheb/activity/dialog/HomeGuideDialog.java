/*
 * A full-screen, two-page guide overlay: the first tap on the root swaps guide image one for image
 * two. The second tap notifies the inherited cancel listener and then dismisses, since back and
 * outside taps are disabled.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class HomeGuideDialog extends YiBaoDialog {

    private View mViewGuideRoot;
    private View mViewGuide1;
    private View mViewGuide2;

    public HomeGuideDialog(Context context) {
        super(context, R.layout.dialog_home_guide);
    }

    @Override
    public void initState() {
        setFullHeight();
        setFullWidth();
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Always starts on page one; onClick uses this visibility to tell which page is showing.
        mViewGuide1.setVisibility(View.VISIBLE);
        mViewGuide2.setVisibility(View.GONE);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initUI() {
        mViewGuideRoot = findViewById(R.id.guide_root);
        mViewGuideRoot.setOnClickListener(this);
        mViewGuide1 = findViewById(R.id.image_guide_1);
        mViewGuide2 = findViewById(R.id.image_guide_2);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewGuideRoot) {
            if(mViewGuide1.getVisibility() == View.VISIBLE){
                mViewGuide1.setVisibility(View.GONE);
                mViewGuide2.setVisibility(View.VISIBLE);
            }else{
                // The cancel listener fires only after both pages have been seen, before the
                // dialog closes.
                if (mClickCancelListener != null) {
                    mClickCancelListener.onActionCancel();
                }
                dismiss();
            }

        }
    }
}
