/*
 * Shows dialogs pinned to the bottom of the screen at full width. Their content slides up and
 * fades in on show, and slides down and fades out before the window is dismissed. Subclasses
 * supply a layout through setContentView(int), which inflates it into mContentView and then calls
 * initUI. Both animations run on that view, so it must be set before show or dismiss. dismiss only
 * starts the exit animation; the real dismissal and the optional end listener run once it ends.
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

public abstract class HHBaseBottomDialog extends Dialog {
    protected View mContentView;
    private HHCommentEndListener mEndListener;
    /**
     * Length in milliseconds shared by the enter and exit animations.
     */
    private static final int mAnimationDuration = 200;
    /**
     * Set while the exit animation runs so that repeated dismiss calls do not start it again.
     */
    private boolean mIsAnimating = false;

    public HHBaseBottomDialog(@NonNull Context context) {
        super(context, R.style.HHUI_BottomSheet);
    }

    public abstract void initUI();

    /**
     * Subclasses return true to let outside touches and the back key cancel the dialog; the value
     * is read once in onCreate.
     */
    public boolean canTouchDismiss() {
        return false;
    }

    private void animateDown() {
        if (mContentView == null) return;
        // The Y offset goes from 0 to 1 times the view's own height, so a 600 px panel slides 600
        // px down while alpha falls from 1 to 0 over 200 ms.
        TranslateAnimation tAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF,0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF,1f);
        AlphaAnimation aAnimation = new AlphaAnimation(1f,0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(tAnimation);
        animationSet.addAnimation(aAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(mAnimationDuration);
        // Keeps the view in its final moved and transparent state so it does not jump back before
        // the window is removed.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                // Posts the dismissal instead of running it inside the animation callback. The
                // qualified super call skips the overridden dismiss, which would otherwise start
                // the animation again. The end listener fires only after the window is dismissed,
                // and an exception from either step is logged rather than thrown.
                mContentView.post(()->{
                    try{
                        HHBaseBottomDialog.super.dismiss();
                        if(null != mEndListener){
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

    private void animateUp(){
        if (mContentView == null) return;
        // Reverses animateDown: the view starts one view height below and at alpha 0, and ends in
        // place and opaque.
        TranslateAnimation tAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF,0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF,0f);
        AlphaAnimation aAnimation = new AlphaAnimation(0f,1f);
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
        if(mIsAnimating){
            return ;
        }
        animateDown();
    }

    @Override
    public void show() {
        // The window is shown first, which on the first show also runs onCreate, so the layout and
        // window settings exist before the slide-in starts.
        super.show();
        animateUp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clearing the decor padding and using full width with bottom gravity lets the panel reach
        // the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        this.setCanceledOnTouchOutside(canTouchDismiss());
        this.setCancelable(canTouchDismiss());
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent so the view can be kept and animated; initUI runs after it is
        // attached so subclasses can look up their views.
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(mContentView);
        initUI();
    }

    public void setEndListener(HHCommentEndListener listener) {
        mEndListener = listener;
    }
}
