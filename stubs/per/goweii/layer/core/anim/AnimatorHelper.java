/*
 * Stand-in for per.goweii.layer:layer-core (anim.AnimatorHelper): builds the property animators
 * that move, fade or zoom a layer's view in and out.
 */
package per.goweii.layer.core.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class AnimatorHelper {

    private static final long DURATION = 220L;

    private AnimatorHelper() {
    }

    @NonNull
    public static Animator createAlphaInAnim(@NonNull View target) {
        return createAlphaInAnim(target, 1f);
    }

    @NonNull
    public static Animator createAlphaInAnim(@NonNull View target, float toAlpha) {
        return time(ObjectAnimator.ofFloat(target, View.ALPHA, 0f, toAlpha));
    }

    @NonNull
    public static Animator createAlphaOutAnim(@NonNull View target) {
        return time(ObjectAnimator.ofFloat(target, View.ALPHA, target.getAlpha(), 0f));
    }

    @NonNull
    public static Animator createZoomAlphaInAnim(@NonNull View target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(target, View.SCALE_X, 0.8f, 1f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.8f, 1f));
        return time(set);
    }

    @NonNull
    public static Animator createZoomAlphaOutAnim(@NonNull View target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(target, View.ALPHA, target.getAlpha(), 0f),
                ObjectAnimator.ofFloat(target, View.SCALE_X, target.getScaleX(), 0.8f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, target.getScaleY(), 0.8f));
        return time(set);
    }

    /** Slides the view up from below its parent's bottom edge. */
    @NonNull
    public static Animator createBottomInAnim(@NonNull View target) {
        return time(ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, distanceDown(target), 0f));
    }

    @NonNull
    public static Animator createBottomOutAnim(@NonNull View target) {
        return time(ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getTranslationY(), distanceDown(target)));
    }

    @NonNull
    public static Animator createTopInAnim(@NonNull View target) {
        return time(ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, -distanceUp(target), 0f));
    }

    @NonNull
    public static Animator createTopOutAnim(@NonNull View target) {
        return time(ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getTranslationY(), -distanceUp(target)));
    }

    @NonNull
    public static Animator createLeftInAnim(@NonNull View target) {
        return time(ObjectAnimator.ofFloat(target, View.TRANSLATION_X, -distanceLeft(target), 0f));
    }

    @NonNull
    public static Animator createLeftOutAnim(@NonNull View target) {
        return time(ObjectAnimator.ofFloat(target, View.TRANSLATION_X, target.getTranslationX(), -distanceLeft(target)));
    }

    @NonNull
    public static Animator createRightInAnim(@NonNull View target) {
        return time(ObjectAnimator.ofFloat(target, View.TRANSLATION_X, distanceRight(target), 0f));
    }

    @NonNull
    public static Animator createRightOutAnim(@NonNull View target) {
        return time(ObjectAnimator.ofFloat(target, View.TRANSLATION_X, target.getTranslationX(), distanceRight(target)));
    }

    @NonNull
    public static Animator createInAnim(@NonNull AnimStyle style, @NonNull View target) {
        switch (style) {
            case ALPHA:
                return createAlphaInAnim(target);
            case ZOOM:
            case ZOOM_ALPHA:
                return createZoomAlphaInAnim(target);
            case LEFT:
                return createLeftInAnim(target);
            case TOP:
                return createTopInAnim(target);
            case RIGHT:
                return createRightInAnim(target);
            case BOTTOM:
            default:
                return createBottomInAnim(target);
        }
    }

    @NonNull
    public static Animator createOutAnim(@NonNull AnimStyle style, @NonNull View target) {
        switch (style) {
            case ALPHA:
                return createAlphaOutAnim(target);
            case ZOOM:
            case ZOOM_ALPHA:
                return createZoomAlphaOutAnim(target);
            case LEFT:
                return createLeftOutAnim(target);
            case TOP:
                return createTopOutAnim(target);
            case RIGHT:
                return createRightOutAnim(target);
            case BOTTOM:
            default:
                return createBottomOutAnim(target);
        }
    }

    private static Animator time(Animator animator) {
        animator.setDuration(DURATION);
        return animator;
    }

    // Distances are read when the animator is built; before the first layout they fall back to
    // the parent's (or the screen's) size so the view still starts off-screen.
    private static float parentHeight(View target) {
        if (target.getParent() instanceof ViewGroup && ((ViewGroup) target.getParent()).getHeight() > 0) {
            return ((ViewGroup) target.getParent()).getHeight();
        }
        return target.getResources().getDisplayMetrics().heightPixels;
    }

    private static float parentWidth(View target) {
        if (target.getParent() instanceof ViewGroup && ((ViewGroup) target.getParent()).getWidth() > 0) {
            return ((ViewGroup) target.getParent()).getWidth();
        }
        return target.getResources().getDisplayMetrics().widthPixels;
    }

    private static float distanceDown(View target) {
        return target.getHeight() > 0 ? parentHeight(target) - target.getTop() : parentHeight(target);
    }

    private static float distanceUp(View target) {
        return target.getHeight() > 0 ? target.getBottom() : parentHeight(target);
    }

    private static float distanceLeft(View target) {
        return target.getWidth() > 0 ? target.getRight() : parentWidth(target);
    }

    private static float distanceRight(View target) {
        return target.getWidth() > 0 ? parentWidth(target) - target.getLeft() : parentWidth(target);
    }
}
