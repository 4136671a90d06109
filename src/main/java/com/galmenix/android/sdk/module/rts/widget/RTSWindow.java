/*
 * Full-screen dialog that cannot be cancelled; it shows the shared whiteboard image and applies
 * the remote side's doodle, move, zoom and rotate commands to it. Subclasses supply initRender for
 * the doctor's video container. Callers must run builder() first, since it inflates the views,
 * then loadImageParam, setListener and showWindow. Images come through Glide into a
 * CanvasImageView, which also keeps the bitmap for doodling. setNowCommand records command names,
 * and doImageControl uses the one before the latest to decide whether to skip a move. Tapping
 * toggles a bottom control bar, which hides itself ten seconds after showing or after a toggle.
 */
package com.galmenix.android.sdk.module.rts.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.rts.doodle.Transaction;
import com.galmenix.android.sdk.module.rts.entity.RTSImageInfo;
import com.galmenix.android.sdk.module.rts.widget.action.ImageAction;
import com.galmenix.android.sdk.module.rts.widget.action.Zoom;
import com.galmenix.android.sdk.uikit.Handlers;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;
import com.galmenix.android.sdk.uikit.widget.HHLoadingView;
import com.galmenix.android.sdk.uikit.widget.gesturesview.internal.ZoomBounds;
import com.galmenix.android.sdk.uikit.widget.gesturesview.views.GestureImageView;
import com.orhanobut.logger.Logger;

/**
 * RTS弹框UI
 */
public abstract class RTSWindow extends Dialog {

    private Context mContext;
    private CanvasImageView mRtsImageView;
    private HHLoadingView mLoadingView;
    private TextView mStateTextView;
    private RelativeLayout mStateLayout;
    /**
     * Posts mHideRun, the auto-hide of the bottom bar.
     */
    private Handler mHandler;
    private View mBottomView;
    private RTSImageInfo mImageInfo;
    private OnRtsWindowListener mListener;
    private String mCommandStr;     // 当前控制命令
    private String mPreCommand;     // 前一次控制命令
    /**
     * Zoom value from the first Zoom since the last reset, rotation or new image. While it is 0 no
     * base is recorded, and later zooms are applied relative to it.
     */
    private float orgZoom = 0;
    /**
     * Container for the doctor's video view, open to subclasses for initRender.
     */
    protected FrameLayout mDoctorRender;

    public RTSWindow(Context context) {
        super(context, R.style.HHUI_TipDialog);
        mContext = context;
        mHandler = Handlers.newHandler(context);
    }

    /**
     * After a failed load, tapping the status area retries the same image address. After a later
     * success the layout is hidden, so the tap no longer reaches it.
     */
    private void addFailedClick() {
        mStateLayout.setOnClickListener(v -> {
            if (mImageInfo != null) {
                loadImage(mImageInfo.mUrl);
            }
        });
    }

    /**
     * Queues the hide ten seconds ahead. showBottom removes the pending one first, which restarts
     * the countdown.
     */
    private void autoHideControl() {
        mHandler.postDelayed(mHideRun, 10 * 1000);
    }

    private void clearOrgZoom() {
        orgZoom = 0;
    }

    /**
     * Notifies the listener and cancels the pending auto-hide. The dialog itself stays open for
     * the listener to close.
     */
    private void doHangupClick() {
        try {
            if (mListener != null) {
                mListener.onHangup();
            }
            mHandler.removeCallbacks(mHideRun);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Swaps the stored width and height, resets the view's zoom and pan, and clears orgZoom so the
     * next Zoom becomes a new base. It then rotates the cached bitmap by the given angle.
     */
    private void doRotate(float rotate) {
        Logger.e("RTSWindow:doRotate rotate----->");
        clearOrgZoom();
        if (mImageInfo != null) {
            mImageInfo.doRotate();
        }
        if (mRtsImageView != null) {
            mRtsImageView.getController().resetState();
            mRtsImageView.rotateImage(rotate);
        }
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.hh_rts_window_layout, null);
        view.setFocusable(true);
        // The back key is consumed while this view has focus, so it cannot close the dialog; other
        // keys pass through.
        view.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false;
            }
        });
        parserView(view);
        setContentView(view);

    }

    /**
     * Hides only the spinner and keeps the status layout visible with a failure message, which
     * turns the layout into a retry button.
     */
    private void loadFailed() {
        mStateTextView.setText(R.string.hh_rts_loading_failed);
        mLoadingView.stop();
        mLoadingView.setVisibility(View.GONE);
        addFailedClick();
    }

    /**
     * Hides the whole status layout. The spinner is only stopped, so showLoading can reuse it.
     */
    private void loadSuccess() {
        Logger.e("load image success");
        mLoadingView.stop();
        mStateLayout.setVisibility(View.GONE);
    }

    /**
     * Gestures are disabled, so the image moves only through remote commands, and zoom is capped
     * at 5x. A tap anywhere on the root toggles the bottom bar.
     */
    private void parserView(View view) {
        mRtsImageView = view.findViewById(R.id.canvas_image);
        mRtsImageView.openAutoScroll();
        mRtsImageView.getController().getSettings().disableGestures();
        mRtsImageView.getController().getSettings().setMaxZoom(5f);
        mLoadingView = view.findViewById(R.id.hh_loading);
        mLoadingView.setSize(HHDisplayHelper.dp2px(mContext, 16));
        mLoadingView.start();
        mStateTextView = view.findViewById(R.id.hh_state_text);
        mStateLayout = view.findViewById(R.id.hh_loading_state_layout);
        mBottomView = view.findViewById(R.id.hh_rts_bottom_layout);
        view.findViewById(R.id.hh_hang_up).setOnClickListener(v -> doHangupClick());
        view.setOnClickListener(v -> showBottom());
        mDoctorRender = view.findViewById(R.id.hh_doctor_render);
    }

    private Runnable mHideRun = () -> {
        if (mBottomView != null) {
            mBottomView.setVisibility(View.GONE);
        }
    };

    private void showBottom() {
        try {
            // 点击显示消失
            if (mBottomView.getVisibility() == View.VISIBLE) {
                mBottomView.setVisibility(View.GONE);
            } else {
                mBottomView.setVisibility(View.VISIBLE);
            }
            // The ten-second countdown restarts on every tap, even when the tap just hid the bar.
            mHandler.removeCallbacks(mHideRun);
            autoHideControl();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

    }

    /**
     * Puts the status area back into its loading state, undoing an earlier success or failure.
     */
    private void showLoading() {
        mLoadingView.start();
        mLoadingView.setVisibility(View.VISIBLE);
        mStateLayout.setVisibility(View.VISIBLE);
        mStateTextView.setText(R.string.hh_rts_loading_text);
    }

    /**
     * Creates the views that loadImage, drawDoodle and doImageControl use, so it must run before
     * them; returns this for chaining.
     */
    public RTSWindow builder() {
        initView();
        return this;
    }

    public void doImageControl(ImageAction action) {
        // Reads the current, possibly rotated, size, so mImageInfo must be set first. If it is
        // null, the exception is only logged.
        try {
            // 绑定大小
            action.bindImageInfo(mImageInfo.mImageWidth, mImageInfo.mImageHeight);
            // Type 1 rotates and then still applies the action. Type 2 is a move, skipped when the
            // command before the latest was "Zoom". Type 3 is handled only by zoom(). Any other
            // type goes straight to action().
            switch (action.actionType) {
                case 1:
                    doRotate(action.rotate);
                    break;
                case 2:
                    // 上一条命令是缩放时忽略
                    if (TextUtils.equals(mPreCommand, "Zoom")) {
                        Logger.e("move after zoom,return");
                        return;
                    }
                    break;
                case 3:
                    // A type-3 action that is not a Zoom throws ClassCastException, which is
                    // caught and logged.
                    Zoom zoom = (Zoom) action;
                    zoom(zoom);
                    return;
            }
            // Rotations also reach here, after doRotate has reset the controller.
            action.action(mRtsImageView.getController());
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public void drawDoodle(Transaction action) {
        ZoomBounds.ZoomInfo tmpInfo = mRtsImageView.getController().getFitZoomInfo();
        // 矫正绘制范围
        float transW = tmpInfo.imageWidth / mImageInfo.mImageWidth;
        action.x = action.x * transW;
        action.y = action.y * transW;
        mRtsImageView.addAction(action);
    }

    public void loadDoctorRender(String render) {
        // Empty or null strings are ignored, so initRender gets only non-empty ones from here.
        if (!TextUtils.isEmpty(render)) {
            initRender(render);
        }
    }

    public void loadImage(String url) {
        if (mRtsImageView == null) {
            return;
        }
        showLoading();
        // Skipping the memory cache makes each call load afresh. Both listener methods return
        // false, so Glide still sets the bitmap into the view, and on success the same bitmap
        // becomes the doodle canvas.
        Glide.with(mContext).asBitmap().load(url).apply(new RequestOptions().skipMemoryCache(true))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        loadFailed();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        loadSuccess();
                        if (mRtsImageView != null) {
                            mRtsImageView.cacheBitmap(resource);
                        }
                        return false;
                    }
                }).into(mRtsImageView);
    }

    public abstract void initRender(String render);

    /**
     * Stores the image info without loading it; loading happens in reset or loadImage.
     */
    public RTSWindow loadImageParam(RTSImageInfo imageInfo) {
        mImageInfo = imageInfo;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes decor padding and stretches the window to match its parent. Outside taps and
        // cancel are disabled, so neither closes the dialog.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Switches to a new image: it clears the zoom base, replaces the info and reloads through
     * reset.
     */
    public void receiveNew(RTSImageInfo image) {
        orgZoom = 0;
        mImageInfo = image;
        reset();
    }

    /**
     * Drops the listener and cancels the pending auto-hide; the dialog and the bitmap are left as
     * they are.
     */
    public void release() {
        try {
            mListener = null;
            mHandler.removeCallbacks(mHideRun);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public void reset() {
        try {
            // Runs before the null check, so the zoom base is cleared even when nothing can be
            // reloaded.
            clearOrgZoom();
            if (mImageInfo == null || mRtsImageView == null) {
                Logger.e("RTS Window reset error");
                return;
            }
            // Frees the old bitmap and resets zoom and pan before the new load starts.
            mRtsImageView.release();
            Logger.e("do rest state");
            mRtsImageView.getController().resetState();
            loadImage(mImageInfo.mUrl);
            // The reload shows the image unrotated, so the stored size goes back to the original
            // at the same time.
            mImageInfo.resume();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

    }

    public RTSWindow setListener(OnRtsWindowListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 更新信令
     */
    public synchronized void setNowCommand(String command) {
        // Moves the current command into mPreCommand, so doImageControl checks the command before
        // the latest one. The method is synchronized so both fields change together.
        mPreCommand = mCommandStr;
        mCommandStr = command;
    }

    public void showWindow(View rootView) {
        // Does nothing for a null rootView. After show, it schedules the bottom bar to hide in ten
        // seconds.
        if (rootView != null) {
            try {
                show();
                autoHideControl();
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }
    }

    public void zoom(Zoom zoom) {
        float current = zoom.getZoom();
        Logger.e("doctor zoom ---->" + current);
        // The first Zoom after a reset only records its value as the base. A reported value of 0
        // is stored, but it still counts as no base.
        if (orgZoom == 0) {
            // 存储起始值
            orgZoom = current;
            return;
        }
        Logger.e(" current zoom --->" + mRtsImageView.getController().getState().getZoom());
        // With base 2 and current 3, change is 1 and per is 0.5, which is passed to Zoom.doZoom. A
        // value equal to the base returns the view to its fit zoom instead.
        float change = current - orgZoom;
        float baseZoom = mRtsImageView.getController().getFitZoom();
        if (change == 0) {
            Logger.e(" same zoom ,do return");
            mRtsImageView.getController().zoom(baseZoom, 0, 0);
            return;
        }
        float per = change / orgZoom;
        Logger.e("add ------>" + per);
        zoom.doZoom(mRtsImageView.getController(), per);
    }

    /**
     * Receives hang-up button presses through doHangupClick.
     */
    public interface OnRtsWindowListener {
        void onHangup();
    }
}
