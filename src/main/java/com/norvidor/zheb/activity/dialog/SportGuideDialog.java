/*
 * Steps a full-screen, non-cancelable overlay through three guide images, with one visible at a
 * time. Each tap on the root advances from image 1 to 2 to 3. A tap while the third is showing
 * notifies mClickCancelListener, if set, and dismisses. initState resets to the first image using
 * views found in initUI, so initUI must run before it.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

/** 运动功能引导Dialog **/
public class SportGuideDialog extends YiBaoDialog {

    private View mGuide1;
    private View mGuide2;
    private View mGuide3;
    private View mViewGuideRoot;

    public SportGuideDialog(Context context) {
        super(context, R.layout.dialog_sport_guide);
    }

    @Override
    public void initState() {
        setFullHeight();
        setFullWidth();
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        mGuide1.setVisibility(View.VISIBLE);
        mGuide2.setVisibility(View.GONE);
        mGuide3.setVisibility(View.GONE);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initUI() {
        mGuide1 = findViewById(R.id.image_guide_1);
        mGuide2 = findViewById(R.id.image_guide_2);
        mGuide3 = findViewById(R.id.image_guide_3);
        mViewGuideRoot = findViewById(R.id.guide_root);

        mViewGuideRoot.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewGuideRoot) {
            // The visible image decides the step: image 1 visible moves to 2, and image 2 visible
            // moves to 3. Anything else, normally image 3 visible, ends the guide.
            if (mGuide1.getVisibility() == View.VISIBLE) {
                mGuide1.setVisibility(View.GONE);
                mGuide2.setVisibility(View.VISIBLE);
                mGuide3.setVisibility(View.GONE);
            } else if (mGuide2.getVisibility() == View.VISIBLE) {
                mGuide1.setVisibility(View.GONE);
                mGuide2.setVisibility(View.GONE);
                mGuide3.setVisibility(View.VISIBLE);
            } else {
                if (mClickCancelListener != null) {
                    mClickCancelListener.onActionCancel();
                }
                dismiss();
            }
        }
    }

}
