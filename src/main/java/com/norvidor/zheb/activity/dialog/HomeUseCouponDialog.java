/*
 * A coupon prompt with two actions. The use button opens a web page through ActivityUtils with the
 * HOME_NEWPERSON_REDENVELOPE constant and then closes. The close image only dismisses.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.utils.ActivityUtils;

public class HomeUseCouponDialog extends YiBaoDialog {
    private Button mUseCoupon;
    private ImageView mImageCloseDialog;

    public HomeUseCouponDialog(Context context) {
        super(context, R.layout.home_coupon_dialog);
    }

    @Override
    public void initUI() {
        mUseCoupon = findViewById(R.id.use_coupon);
        mImageCloseDialog = findViewById(R.id.coupon_close);
        mUseCoupon.setOnClickListener(this);
        mImageCloseDialog.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mUseCoupon) {
            // Opens the page before dismissing, with a single space as the title argument.
            ActivityUtils.goToWebpage(mContext, ActivityUtils.HOME_NEWPERSON_REDENVELOPE, " ", null, true, true);
            dismiss();
        }
        if (v == mImageCloseDialog) {
            dismiss();
        }
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
    }

    @Override
    public void show() {
        super.show();
    }
}
