/*
 * Shows a QR code in a dialog that refreshes itself and counts down to closing. The constructor
 * posts a runnable to a main-looper handler that ticks each second: on even counts it asks
 * TVQrRetDC for a new code, whose success callback onResult loads the image with Glide, and on
 * each tick it rewrites the countdown text. When the count reaches 0 or the close button is
 * pressed, dismiss stops the loop, clears the LocalState flag that onCreate set, and notifies the
 * QRDialogListener.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.video.comment.HHBaseCenterDialog;
import com.galmenix.android.sdk.module.video.widget.chat.qr.TVQrResultData;
import com.galmenix.android.sdk.module.video.widget.chat.qr.TVQrRetDC;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;
import com.orhanobut.logger.Logger;

public class TVFinishDialog extends HHBaseCenterDialog implements HHDataControllerListener {
    private ImageView ivQr;
    private TextView tvClose;
    private TextView tvCountDown;
    private LinearLayout container;
    /**
     * Seconds left, decremented once per tick; from 30 the values 30 down to 0 are each shown
     * once, and the tick that shows 0 closes the dialog.
     */
    private int showTime = 30;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Long mLooperTime = 1000l;
    private TVQrRetDC mDC = null;
    private QRDialogListener listener;
    /**
     * Set by dismiss and checked at the end of each tick to stop reposting, which removeCallbacks
     * alone cannot do when dismiss runs inside the current tick.
     */
    private boolean isScan = false;
    public static TVFinishDialog dialog;

    public TVFinishDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.hh_sdk_tv_finish_dialog_layout);
        mDC = new TVQrRetDC(getContext());
        // The first tick is queued on the main looper rather than run inside the constructor.
        startLoop();
    }

    /**
     * Closes any dialog held in the static field first, then builds, wires and shows a new one; an
     * exception while building or showing is logged and yields null, so callers must handle a null
     * return.
     */
    public static TVFinishDialog alert(final Context context, QRDialogListener listener) {
        closeDialog();
        TVFinishDialog d;
        try {
            d = new TVFinishDialog(context);
            d.setListener(listener);
            d.show();
        } catch (Exception e) {
            Logger.e("RealNameDialog error:" + e.getMessage());
            return null;
        }
        return d;
    }

    /**
     * Dismisses the held dialog only when it is non-null, showing and has an owner activity;
     * exceptions are dropped.
     */
    public static void closeDialog() {
        try {
            if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean canTouchDismiss() {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initUI() {
        ivQr = findViewById(R.id.hh_iv_tv_qr);
        tvCountDown = findViewById(R.id.hh_tv_tv_qr_countdown);
        container = findViewById(R.id.hh_layout_container);
        tvClose = findViewById(R.id.hh_tv_qr_close);
        initClicListener();
        autoSize();
    }

    /**
     * Fits the QR image to a third of the screen: at 1920 by 1080 the thirds are 640 and 360, so
     * the image becomes 360 square, side margins 128, top margin 21 and bottom margin 28.
     */
    private void autoSize() {
        int screenHeight = HHDisplayHelper.getScreenHeight(getContext()) / 3;
        int screenWidth = HHDisplayHelper.getScreenWidth(getContext()) / 3;
        int margin = screenWidth / 5;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivQr.getLayoutParams();
        LinearLayout.LayoutParams containerLp = (LinearLayout.LayoutParams) container.getLayoutParams();
        lp.height = Math.min(screenWidth, screenHeight);
        lp.width = Math.min(screenWidth, screenHeight);
        containerLp.leftMargin = margin;
        containerLp.rightMargin = margin;
        containerLp.topMargin = (int) (screenHeight * 0.06);
        containerLp.bottomMargin = (int) (screenHeight * 0.08);
    }

    private void initClicListener() {
        if (tvClose != null) {
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    // Ticks once per second: refreshes the QR code every other tick and updates the countdown
    private Runnable getQr = new Runnable() {
        @Override
        public void run() {
            if (mDC != null) {
                // Requests a new code on even counts only, so one request goes out every two
                // seconds.
                if (showTime % 2 == 0) {
                    mDC.getQr(TVFinishDialog.this::onResult);
                }
                notifyUI();
                isFinishNow();
                showTime--;
                // When this tick reached 0, dismiss has already set isScan, so the repost that
                // would restart the loop is skipped.
                if (!isScan) {
                    mHandler.postDelayed(this, mLooperTime);
                }
            }
        }
    };

    private void isFinishNow() {
        if (showTime <= 0) {
            isScan = false;
            dismiss();
        }

    }

    private void startLoop() {
        mHandler.post(getQr);
    }

    /**
     * Reads the result from mDC.mData, not from msg; on failure the current image stays until a
     * later fetch succeeds.
     */
    @Override
    public void onResult(boolean isSuccess, String msg) {
        if (isSuccess) {
            parseQRData(mDC.mData);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Setting isScan and removing callbacks together stop the loop whether dismiss comes from
        // the close button between ticks or from inside a tick.
        isScan = true;
        mHandler.removeCallbacks(getQr);
        // Paired with onCreate, so LocalState reports the dialog as shown only between creation
        // and dismissal.
        LocalState.getInstance().setIsTVQrShow(false);
        if (listener != null) {
            listener.onDialogDismiss();
        }
    }

    private void notifyUI() {
        if (tvCountDown != null) {
            String countdown = getContext().getString(R.string.hh_tv_qr_countdown);
            String content = String.format(countdown, showTime);
            tvCountDown.setText(content);
        }
    }

    private void parseQRData(TVQrResultData data) {
        if (data == null) return;
        if (data.qrCode != null && ivQr != null) {
            try {
                Context context;
                // Prefers the context configured in HHConfig and falls back to the dialog's own
                // context.
                if (HHConfig.glideContext == null) {
                    context = getContext();
                } else {
                    context = HHConfig.glideContext;
                }
                // The current image serves as placeholder so the old code stays visible while the
                // new one loads; the disk cache is not used, so each refresh loads the new code
                // rather than a cached file.
                Glide.with(context).load(data.qrCode).placeholder(ivQr.getDrawable()).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(ivQr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalState.getInstance().setIsTVQrShow(true);
    }

    public interface QRDialogListener {
        void onDialogDismiss();

    }

    public void setListener(QRDialogListener listener) {
        this.listener = listener;
    }
}
