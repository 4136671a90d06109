package com.norvidor.zheb.common;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * The app's small view animations.
 */
public class AnimHelper {

    private static final long DURATION = 300;

    /** Fades from one alpha to another; the caller sets the duration. */
    public static Animation AlphaOutAnimation(float fromAlpha, float toAlpha) {
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setFillAfter(true);
        return animation;
    }

    /** Moves the view down by its own height, out at the bottom. */
    public static Animation moveToViewBottom() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(DURATION);
        return animation;
    }

    /** Brings the view back from half of it hidden on the right to its place. */
    public static Animation moveToViewLocationLeft() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        animation.setFillAfter(true);
        return animation;
    }

    /** Moves the view half of its width to the right, so it waits half hidden at the edge. */
    public static Animation moveToViewLocationRright() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        animation.setFillAfter(true);
        return animation;
    }

    /** A short sideways shake that draws the eye to the view. */
    public static Animation tipAnimation(Context context) {
        float distance = 8 * context.getResources().getDisplayMetrics().density;
        TranslateAnimation animation = new TranslateAnimation(0, distance, 0, 0);
        animation.setInterpolator(new CycleInterpolator(3));
        animation.setDuration(500);
        return animation;
    }

    /** Grows the view from nothing to its size. */
    public static Animation smallToBigAnimation() {
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DURATION);
        return animation;
    }

    /** Shrinks the view from its size to nothing. */
    public static Animation bigToSmallAnimation() {
        ScaleAnimation animation = new ScaleAnimation(1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DURATION);
        animation.setFillAfter(true);
        return animation;
    }

    /** Slides the view out to the left and hides it. */
    public static void startLeftOutAnim(final View view) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    /** Shows the view sliding in from the right. */
    public static void startRightInAnim(View view) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }
}
