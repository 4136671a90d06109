/*
 * Builds the TV layout of the chat controller on top of ChatControllerView. The constructor
 * inflates the layout, sizes the QR image from the screen height, enlarges the text, sets the
 * slogan from HHConfig and, when HHConfig.enableTvSlogan is on, loads the cached company logo as a
 * watermark. Callers then use showQrCode to reveal the QR image with its tip and load it, and
 * hideExpertCallWidgets to hide the certificate button, tip and image.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;
import com.orhanobut.logger.Logger;

public class TvControllerView extends ChatControllerView {
    private LinearLayout layoutButtons;
    TextView mSloganTip;
    ImageView mQrImgView;
    private ImageView mWaterMarkImage;

    public TvControllerView(@NonNull Context context, OnControllerInfoCallback infoProvider) {
        super(context, infoProvider);
        initUI();
    }

    @Override
    public void switchControllerView(int controllerState) {
    }

    @Override
    public void initUI() {
        // Inflating before super.initUI and the lookups below makes the layout's views exist when
        // they are looked up.
        inflate(getContext(), R.layout.hh_chat_tv_controller_layout, this);
        super.initUI();
        findViewById(R.id.hh_tv_showJob).setOnClickListener(v -> showJobInfo());
        mQrImgView = findViewById(R.id.iv_qr);
        mSloganTip = findViewById(R.id.watermark);
        mWaterMarkImage = findViewById(R.id.hh_watermark_image);
        layoutButtons = findViewById(R.id.photos_layout);
        refreshLayoutParams();
        refreshTextSize();
        showSloganTip();
        // The logo watermark depends on enableTvSlogan, while the slogan text above depends only
        // on tabletSlogan being non-empty.
        if (HHConfig.enableTvSlogan) {
            showWaterMark(Caches.getCompanyLogo(getContext()));
        }
    }

    private void refreshLayoutParams() {
        // Makes the QR side one sixth of the screen height, multiplying before dividing so integer
        // division loses less: a height of 1080 gives 1080 * 90 / 540 = 180 pixels.
        int qrSize = HHDisplayHelper.getScreenHeight(getContext()) * 90 / 540;
        LinearLayout.LayoutParams qrLp = (LinearLayout.LayoutParams) mQrImgView.getLayoutParams();
        qrLp.height = qrLp.width = qrSize;
        mQrImgView.setLayoutParams(qrLp);
    }

    /**
     * Sizes are in sp, the unit setTextSize(float) uses; a missing or non-text view throws, is
     * logged, and leaves the later sizes unset.
     */
    private void refreshTextSize() {
        try {
            ((TextView) findViewById(R.id.time_label)).setTextSize(22);
            ((TextView) findViewById(R.id.hand_up)).setTextSize(22);
            ((TextView) findViewById(R.id.hh_tv_showJob)).setTextSize(18);
            ((TextView) findViewById(R.id.tv_qr_tip)).setTextSize(18);
        } catch (Exception e) {
            Logger.e("refreshTextSize error:" + e.getMessage());
        }

    }

    /**
     * Copies the certificate URL from the info provider into the inherited field before
     * showCertificate runs.
     */
    private void showJobInfo() {
        this.mCertificateUrl = this.mInfoProvider.getCertificateUrl();
        showCertificate();
    }

    private void showSloganTip() {
        if (mSloganTip == null) return;
        if (TextUtils.isEmpty(HHConfig.tabletSlogan)) return;
        mSloganTip.setText(HHConfig.tabletSlogan);
    }

    /**
     * The image and tip are made visible before the load; if anything throws, the error is logged
     * and they stay visible.
     */
    public void showQrCode(String url) {
        try {
            findViewById(R.id.iv_qr).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_qr_tip).setVisibility(View.VISIBLE);
            Glide.with(getContext()).asBitmap().load(url).apply(new RequestOptions().centerInside()).into(mQrImgView);
        } catch (Exception e) {
            Logger.e("showQrCode error:" + e.getMessage());
        }
    }

    private void showWaterMark(String url) {
        // A null or empty logo URL leaves the watermark view as laid out.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            if (mWaterMarkImage != null) {
                mWaterMarkImage.setVisibility(View.VISIBLE);
                Glide.with(getContext()).asBitmap().load(url).apply(new RequestOptions().centerInside()).into(mWaterMarkImage);
            }
        } catch (Exception e) {
            Logger.e("showWaterMark  error:" + e.getMessage());
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden views' space in the layout; views not found are
     * skipped.
     */
    public void hideExpertCallWidgets() {
        if (findViewById(R.id.hh_tv_showJob) != null) {
            findViewById(R.id.hh_tv_showJob).setVisibility(INVISIBLE);
        }
        if (findViewById(R.id.tv_qr_tip) != null) {
            findViewById(R.id.tv_qr_tip).setVisibility(INVISIBLE);
        }
        if (findViewById(R.id.iv_qr) != null) {
            findViewById(R.id.iv_qr).setVisibility(INVISIBLE);
        }
    }
}
