/*
 * Steps the user through a three-page guide in a full-screen dialog that neither the back key nor
 * an outside touch can close. The current page is tracked only through the views' visibility. Each
 * tap on the root view moves from the first page to the second, then to the third. A tap on the
 * third page notifies the cancel listener and dismisses the dialog.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class ManagerWeightV3GuideDialog extends YiBaoDialog {

    private View mViewGuideRoot;
    private View mGuide1;
    private View mGuide2;
    private View mGuide3;


    public ManagerWeightV3GuideDialog(Context context) {
        super(context, R.layout.dialog_manager_weight_guide_v3);
    }

    @Override
    public void initState() {

        setFullHeight();
        setFullWidth();
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        // Relies on initUI having already assigned the three guide views, and starts the guide on
        // its first page.
        mGuide1.setVisibility(View.VISIBLE);
        mGuide2.setVisibility(View.GONE);
        mGuide3.setVisibility(View.GONE);

    }

    @Override
    public void initUI() {
        mGuide1 = findViewById(R.id.image_guide_1);
        mGuide2 = findViewById(R.id.image_guide_2);
        mGuide3 = findViewById(R.id.layout_guide_3);
        mViewGuideRoot = findViewById(R.id.guide_root);
        mViewGuideRoot.setOnClickListener(this);


    }

    @Override
    public void initManager() {

    }


    @Override
    public void onClick(View v) {

        if (v == mViewGuideRoot) {

            if (mGuide1.getVisibility() == View.VISIBLE) {
                mGuide1.setVisibility(View.GONE);
                mGuide2.setVisibility(View.VISIBLE);
                mGuide3.setVisibility(View.GONE);
            } else {
                if (mGuide2.getVisibility() == View.VISIBLE) {
                    mGuide1.setVisibility(View.GONE);
                    mGuide2.setVisibility(View.GONE);
                    mGuide3.setVisibility(View.VISIBLE);
                } else {
                    // Reached only when neither of the first two pages is visible, which means the
                    // third page is showing.
                    if (null != mClickCancelListener)
                        mClickCancelListener.onActionCancel();

                    dismiss();

                }


            }

        }


    }

}
