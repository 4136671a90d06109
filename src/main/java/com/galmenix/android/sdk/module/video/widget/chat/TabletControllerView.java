/*
 * Builds the tablet layout of the chat controller on top of ChatControllerView: the constructor
 * inflates the layout, sizes the QR area and fills the slogan text from HHConfig. Callers then use
 * showQrCode to reveal and load a QR image, and hideExpertCallWidgets to hide the switch and QR
 * areas while keeping their space.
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
import com.galmenix.android.sdk.config.HHConfig;
import com.alexvasilkov.gestures.internal.UnitsUtils;

public class TabletControllerView extends ChatControllerView{

        LinearLayout mPhotoLayout;
        TextView mSloganTip;
        ImageView mQrImgView;

        public TabletControllerView(@NonNull Context context, OnControllerInfoCallback infoProvider) {
            super(context, infoProvider);
            initUI();
        }

        @Override
        public void switchControllerView(int controllerState) {
        }

        @Override
        public void initUI() {
            // Inflating before super.initUI and the lookups below makes the layout's views exist
            // when they are looked up.
            inflate(getContext(), R.layout.hh_chat_tablet_controller_layout, this);
            super.initUI();
            findViewById(R.id.showJob).setOnClickListener(v -> showJobInfo());
            mQrImgView = findViewById(R.id.iv_qr);
            mSloganTip = findViewById(R.id.watermark);
            mPhotoLayout = findViewById(R.id.photos_layout);
            refreshLayoutParams();
            showSloganTip();
        }

        /**
         * Sizes are dp converted to pixels: at density 2 the QR image is 240 square, and the QR
         * area is 240 plus 120, so 360 high, with a top margin of 60.
         */
        private void refreshLayoutParams() {
            int qrSize = (int) UnitsUtils.toPixels(getContext(), 120);
            View qrLayout = findViewById(R.id.qr_layout);
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) qrLayout.getLayoutParams();
            llp.weight = qrSize;
            llp.height = (int) (llp.weight + UnitsUtils.toPixels(getContext(), 60));
            llp.topMargin = (int) UnitsUtils.toPixels(getContext(), 30);
            qrLayout.setLayoutParams(llp);

            LinearLayout.LayoutParams qrLp = (LinearLayout.LayoutParams) mQrImgView.getLayoutParams();
            qrLp.height = qrLp.width = qrSize;
            mQrImgView.setLayoutParams(qrLp);
        }

    /**
     * Copies the certificate URL from the info provider into the inherited field before
     * showCertificate runs.
     */
    private void showJobInfo() {
        this.mCertificateUrl =this.mInfoProvider.getCertificateUrl();
        showCertificate();
    }

    private void showSloganTip() {
        if (mSloganTip == null) return;
        // A null or empty slogan leaves the layout's own text in place.
        if (TextUtils.isEmpty(HHConfig.tabletSlogan)) return;
        mSloganTip.setText(HHConfig.tabletSlogan);
    }

    /**
     * The QR area becomes visible before the try, so it stays shown even when the Glide call
     * throws and the exception is dropped.
     */
    public void showQrCode(String url) {
            findViewById(R.id.qr_layout).setVisibility(View.VISIBLE);
        try {
            Glide.with(getContext()).asBitmap().load(url).apply(new RequestOptions().centerInside()).into(mQrImgView);
        } catch (Exception e) {
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden areas' space in the layout; views not found are
     * skipped.
     */
    public void hideExpertCallWidgets() {
        if (findViewById(R.id.switch_layout) != null) {
            findViewById(R.id.switch_layout).setVisibility(INVISIBLE);
        }
        if (findViewById(R.id.qr_layout) != null) {
            findViewById(R.id.qr_layout).setVisibility(INVISIBLE);
        }
    }
}
