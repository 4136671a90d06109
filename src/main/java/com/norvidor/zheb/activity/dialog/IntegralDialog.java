/*
 * Shows an image ad in a dialog with a detail button and a close icon; its width is the screen
 * width minus 80dp. Callers set the item with setExt, which loads its image through
 * mRequestManager as a GIF or a static picture. They also register an OnCallback. The detail
 * button passes the stored item to that callback without dismissing. Only the close icon closes
 * the dialog, since outside touches are disabled.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvidor.base_ui.base.old.autosize.BaseAutoSizeDialog;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.model.JsRecommendItemExt;
import com.norvidor.zheb.R;

import me.jessyan.autosize.utils.ScreenUtils;

public class IntegralDialog extends BaseAutoSizeDialog implements View.OnClickListener {

    private OnCallback mOnCallback;
    private AppCompatImageView mIvAdImg;
    private AppCompatButton mBtnDetail;
    private AppCompatImageView mIvClose;
    private JsRecommendItemExt ext;

    public IntegralDialog(@NonNull Context context) {
        this(context, 0);
    }

    private IntegralDialog(@NonNull Context context, int themeIndex) {
        super(context, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_integral_update;
    }

    @Override
    public void initView() {
        mIvAdImg = findViewById(R.id.iv_ad_img);
        mBtnDetail = findViewById(R.id.btn_detail);
        mIvClose = findViewById(R.id.iv_close);
        int[] screenSize = ScreenUtils.getScreenSize(getContext().getApplicationContext());
        // Example: on a 1080-pixel-wide screen where 80dp converts to 240 pixels, the dialog is
        // set to 840 pixels wide.
        setWidth(screenSize[0] - CommAppUtils.dip2px(getContext().getApplicationContext(), 80f));
        setCanceledOnTouchOutside(false);

        mBtnDetail.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v == mBtnDetail) {

            if (mOnCallback != null) {
                // ext is whatever setExt last stored, or null if setExt was never called.
                mOnCallback.onClickLink(ext);
            }

        } else if (mIvClose == v) {
            dismiss();
        }

    }

    /**
     * Needs initView to have run, since it writes into mIvAdImg. ext must not be null, because
     * imgIsGif is called on it before anything else.
     */
    public void setExt(JsRecommendItemExt ext) {
        this.ext = ext;
        if (ext.imgIsGif()) {
            ImageLoader.loadGif(mRequestManager, mIvAdImg, ext.getImgSrc());
        } else {
            ImageLoader.loadImageGlide(mRequestManager, mIvAdImg, ext.getImgSrc());
        }
    }

    public void setOnCallback(OnCallback onCallback) {
        mOnCallback = onCallback;
    }

    public interface OnCallback {
        void onClickLink(JsRecommendItemExt ext);
    }
}
