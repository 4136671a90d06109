/*
 * Stand-in for per.goweii.layer:layer-design-material (MaterialToastLayer), which no reachable
 * registry serves. Own code written from the app's callers: a short message in a rounded dark
 * box near the bottom of the activity that fades out by itself.
 */
package per.goweii.layer.design.material;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import per.goweii.layer.core.Layer;
import per.goweii.layer.core.anim.AnimatorHelper;

public class MaterialToastLayer extends Layer {

    private CharSequence mMessage;
    private long mDuration = 2000L;
    private TextView mContent;
    private final Runnable mDismissRunnable = this::dismiss;

    public MaterialToastLayer(@NonNull Context context) {
        super(context);
    }

    public MaterialToastLayer setMessage(@Nullable CharSequence message) {
        mMessage = message;
        if (mContent != null) mContent.setText(message);
        return this;
    }

    public MaterialToastLayer setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    @Override
    protected void onBuildViews(@NonNull LayoutInflater inflater, @NonNull FrameLayout container) {
        Context context = container.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(Gravity.CENTER);
        int h = (int) (16 * density), v = (int) (10 * density);
        text.setPadding(h, v, h, v);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(6 * density);
        text.setBackground(bg);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (64 * density);
        container.addView(text, lp);
        mContent = text;
    }

    /** Informs only: the activity keeps the focus and the back key. */
    @Override
    protected boolean isTakingFocus() {
        return false;
    }

    @Override
    protected void onViewsDropped() {
        mContent = null;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (mContent != null) mContent.setText(mMessage);
    }

    @Override
    protected void onPostShow() {
        super.onPostShow();
        if (mContent != null) {
            mContent.removeCallbacks(mDismissRunnable);
            mContent.postDelayed(mDismissRunnable, mDuration);
        }
    }

    @Override
    protected void onPreDismiss() {
        super.onPreDismiss();
        if (mContent != null) mContent.removeCallbacks(mDismissRunnable);
    }

    @Override
    protected View getAnimatedView() {
        return mContent;
    }

    @Override
    protected Animator onCreateInAnimator(@NonNull View view) {
        return AnimatorHelper.createAlphaInAnim(view);
    }

    @Override
    protected Animator onCreateOutAnimator(@NonNull View view) {
        return AnimatorHelper.createAlphaOutAnim(view);
    }
}
