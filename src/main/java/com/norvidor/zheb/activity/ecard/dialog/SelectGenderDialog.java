/*
 * Shows a full-width picker with a title row and two option rows. Tapping the first option reports
 * 1 to the inherited item-select listener, and tapping the second reports 2. Either tap then
 * closes the dialog, and tapping the title only closes it. The listeners are attached in initUI,
 * so clicks can only arrive after it has run.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class SelectGenderDialog extends YiBaoDialog {

    private View mViewTitle;
    private View mViewMarried;
    private View mViewUnMarried;
    private ImageView mImageCheckOne;
    private ImageView mImageCheckTwo;

    public SelectGenderDialog(Context context) {
        super(context, R.layout.activity_nursing_gender, com.norvidor.base_ui.R.style.hkwbasedialog_full);
    }

    @Override
    public void initState() {
        setFullWidth();
    }

    @Override
    public void initUI() {
        // The listeners below are attached to these views, and onClick tells them apart by
        // comparing each clicked view with these fields.
        mViewTitle = findViewById(R.id.comm_title);
        mViewMarried = findViewById(R.id.comm_martalyihun);
        mViewUnMarried = findViewById(R.id.comm_martalweihun);
        mImageCheckOne = (ImageView) findViewById(R.id.checked_imageone);
        mImageCheckTwo = (ImageView) findViewById(R.id.checked_imagetwo);


        mViewTitle.setOnClickListener(this);
        mViewMarried.setOnClickListener(this);
        mViewUnMarried.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View view) {
        // These are separate ifs, but a clicked view equals at most one field, so only one branch
        // runs per click.
        if (view == mViewTitle) {
            dismiss();
        }

        if (view == mViewMarried) {
            // Without a listener the choice is not reported and the check marks stay where they
            // were, but the dialog still closes.
            if (mItemSelectListener != null) {
                // SelectMaritalStatusDialog uses the same row ids but sends 2 for this row, so the
                // two dialogs' codes must not be mixed up.
                mItemSelectListener.onItemSelect(1);
                mImageCheckOne.setVisibility(View.VISIBLE);
                mImageCheckTwo.setVisibility(View.GONE);
            }
            dismiss();
        }

        if (view == mViewUnMarried) {
            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(2);
                mImageCheckOne.setVisibility(View.GONE);
                mImageCheckTwo.setVisibility(View.VISIBLE);
            }
            dismiss();
        }


    }
}
