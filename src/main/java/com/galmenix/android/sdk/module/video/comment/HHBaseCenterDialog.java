/*
 * Shows dialogs centred on screen whose content slides up from one view height below while fading
 * in on show, and reverses that before the window goes away. setContentView(int) inflates the
 * layout into mContentView and calls initUI, and both animations need that view. dismiss only
 * starts the exit animation, and the real dismissal and the optional end listener follow after it
 * ends. mIsAnimating blocks a second dismiss while the exit animation runs.
 */
package com.galmenix.android.sdk.module.video.comment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.orhanobut.logger.Logger;

public abstract class HHBaseCenterDialog extends Dialog {
    protected View mContentView;
    private HHCommentEndListener mEndListener;
    /**
     * Duration in milliseconds of both animations.
     */
    private static final int mAnimationDuration = 200;
    private boolean mIsAnimating = false;

    public HHBaseCenterDialog(@NonNull Context context) {
        super(context, R.style.HHUI_BottomSheet);
    }

    public abstract void initUI();

    /**
     * Returning true makes the dialog cancelable by the back key and by touches outside it; the
     * default is false.
     */
    public boolean canTouchDismiss() {
        return false;
    }

    private void animateDown() {
        if (mContentView == null) return;
        // Slides the content down by its own height and fades it out; fill-after holds that end
        // state until the window is removed.
        TranslateAnimation tAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        AlphaAnimation aAnimation = new AlphaAnimation(1f, 0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(tAnimation);
        animationSet.addAnimation(aAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(mAnimationDuration);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                // Deferred to a later pass of the view's message queue. The qualified super call
                // reaches Dialog.dismiss directly, bypassing the animated override, and failures
                // are only logged.
                mContentView.post(() -> {
                    try {
                        HHBaseCenterDialog.super.dismiss();
                        if (null != mEndListener) {
                            mEndListener.end();
                        }
                    } catch (Exception e) {
                        Logger.e(e.toString());
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mContentView.startAnimation(animationSet);
    }

    private void animateUp() {
        if (mContentView == null) return;
        // Starts offset by the view's full height and transparent, and finishes at its laid-out
        // position fully opaque over 200 ms with deceleration.
        TranslateAnimation tAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        AlphaAnimation aAnimation = new AlphaAnimation(0f, 1f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(tAnimation);
        animationSet.addAnimation(aAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(mAnimationDuration);
        animationSet.setFillAfter(true);
        mContentView.startAnimation(animationSet);
    }

    @Override
    public void dismiss() {
        if (mIsAnimating) {
            return;
        }
        animateDown();
    }

    @Override
    public void show() {
        // Showing first lets onCreate apply the window settings before the content animates in.
        super.show();
        animateUp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only height and gravity change here; the width is left as the theme and layout give it.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);

        // Both settings come from the same hook, so outside-touch and back-key cancelling are
        // always on or off together.
        this.setCanceledOnTouchOutside(canTouchDismiss());
        this.setCancelable(canTouchDismiss());
    }

    @Override
    public void setContentView(int layoutResID) {
        // The root is inflated with no parent so it can be kept for animation; initUI follows once
        // the view is attached.
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(mContentView);
        initUI();
    }

    public void setEndListener(HHCommentEndListener listener) {
        mEndListener = listener;
    }
}
