/*
 * Reward dialog with three tappable views: close, the mall button and an advert banner. The advert
 * may be given before or after the views are found. setAD stores it in mAd, and showAD draws it
 * only once mIvBanner exists, while initData calls showAD itself. Either order therefore ends with
 * the banner shown or hidden to match mAd.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.norvidor.base_ui.base.old.autosize.BaseAutoSizeDialog;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.model.JsRecommendItemExt;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.home.logic.AdHandler;
import com.norvidor.zheb.utils.ActivityUtils;

/**
 * "Reward received": the button goes to the points mall; the banner shows the mall's advert once
 * it has been loaded (setAD), and opens it.
 */
public class GetRewardDialog extends BaseAutoSizeDialog implements View.OnClickListener {

    private ImageView mIvBanner;
    private View mIvClose;
    private View mBtnGoMall;
    /**
     * Null until setAD is called; while it is null the banner stays hidden and taps on it are
     * ignored.
     */
    private JsRecommendItemExt mAd;

    public GetRewardDialog(@NonNull Context context) {
        super(context, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_get_reward;
    }

    @Override
    public void initView() {
        mIvBanner = find(R.id.iv_banner);
        mIvClose = find(R.id.iv_close);
        mBtnGoMall = find(R.id.btn_go_jfsc);
    }

    @Override
    public void initData() {
        mIvClose.setOnClickListener(this);
        mBtnGoMall.setOnClickListener(this);
        mIvBanner.setOnClickListener(this);
        showAD();
    }

    /**
     * The mall's advert; shown at once when the dialog is built, else when it is.
     */
    public void setAD(JsRecommendItemExt ad) {
        mAd = ad;
        // mIvBanner is still null before initView runs, so drawing then waits for initData.
        if (mIvBanner != null) {
            showAD();
        }
    }

    private void showAD() {
        if (mAd != null) {
            mIvBanner.setVisibility(View.VISIBLE);
            ImageLoader.loadImageGlide(mRequestManager, mIvBanner, mAd.getImgSrc());
        } else {
            mIvBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each target dismisses first, so the dialog is already gone when the mall screen or the
        // advert opens.
        if (v == mIvClose) {
            dismiss();
        } else if (v == mBtnGoMall) {
            dismiss();
            ActivityUtils.goToActivity(ZhebFunctionKeyValue.JFSC.getFunctionName(), getContext());
        } else if (v == mIvBanner && mAd != null) {
            dismiss();
            AdHandler.showRecommendDetail(getContext(), mAd);
        }
    }
}
