/*
 * Full-width two-option picker for marital status. The first row reports 2 and the second reports
 * 1 to the item-select listener, and either tap then closes the dialog. Tapping the title row only
 * closes it. The check images follow the tapped row, but only when a listener is registered.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class SelectMaritalStatusDialog extends YiBaoDialog {
    private View mViewTitle;
    private View mViewMarried;
    private View mViewUnMarried;
    private ImageView mImageCheckOne;
    private ImageView mImageCheckTwo;

    public SelectMaritalStatusDialog(Context context) {
        super(context, R.layout.activity_maritalstatus, com.norvidor.base_ui.R.style.hkwbasedialog_full);
    }

    @Override
    public void initState() {
        setFullWidth();
    }

    @Override
    public void initUI() {
        // Uses the same view ids as SelectGenderDialog but is inflated from
        // activity_maritalstatus.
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
        if (view == mViewTitle) {
            dismiss();
        }

        if (view == mViewMarried) {
            // This first row sends 2 and the second sends 1, the reverse of SelectGenderDialog's
            // codes for the same ids.
            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(2);
                mImageCheckOne.setVisibility(View.VISIBLE);
                mImageCheckTwo.setVisibility(View.GONE);
            }
            // The dialog closes even without a listener, and in that case the tap is dropped
            // without feedback.
            dismiss();
        }

        if (view == mViewUnMarried) {
            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(1);
                mImageCheckOne.setVisibility(View.GONE);
                mImageCheckTwo.setVisibility(View.VISIBLE);
            }
            dismiss();
        }


    }
}
