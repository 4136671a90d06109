/*
 * Stand-in for per.goweii.layer:layer-dialog (DialogLayer), which no reachable registry serves.
 * Own code written from the app's dialogs: a full-screen layer with an optional dimmed background
 * and a content view placed by gravity; touching outside and the back key dismiss it when allowed;
 * the content enters and leaves with the animator the app picks.
 */
package per.goweii.layer.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import per.goweii.layer.core.Layer;
import per.goweii.layer.core.anim.AnimStyle;
import per.goweii.layer.core.anim.AnimatorHelper;

public class DialogLayer extends Layer {

    private static final float DEFAULT_DIM = 0.6f;

    private int mContentLayoutId = 0;
    private View mContentViewGiven;
    private View mContent;
    private View mBackground;
    private int mGravity = Gravity.CENTER;
    private float mDimAmount = 0f;
    private boolean mCancelableOnTouchOutside = true;
    private boolean mOutsideInterceptTouchEvent = true;
    private Layer.AnimatorCreator mContentAnimator;
    private AnimStyle mAnimStyle;

    public DialogLayer() {
        super();
    }

    public DialogLayer(@NonNull Context context) {
        super(context);
    }

    // ---------------------------------------------------------------- content

    public DialogLayer setContentView(@LayoutRes int layoutId) {
        mContentLayoutId = layoutId;
        mContentViewGiven = null;
        return this;
    }

    public DialogLayer setContentView(@NonNull View view) {
        mContentViewGiven = view;
        mContentLayoutId = 0;
        return this;
    }

    /** The content view; null until the views are built. */
    @Nullable
    public View getContentView() {
        return mContent;
    }

    /** Builds the content: the layout set by setContentView, inflated into the layer. */
    @NonNull
    protected View onCreateContent(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (mContentViewGiven != null) {
            if (mContentViewGiven.getParent() instanceof ViewGroup) {
                ((ViewGroup) mContentViewGiven.getParent()).removeView(mContentViewGiven);
            }
            return mContentViewGiven;
        }
        if (mContentLayoutId == 0) {
            throw new IllegalStateException("DialogLayer has no content view");
        }
        return inflater.inflate(mContentLayoutId, parent, false);
    }

    @Override
    protected void onBuildViews(@NonNull LayoutInflater inflater, @NonNull FrameLayout container) {
        View background = new View(container.getContext());
        background.setBackgroundColor(Color.BLACK);
        background.setAlpha(mDimAmount);
        container.addView(background, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBackground = background;

        View content = onCreateContent(inflater, container);
        FrameLayout.LayoutParams lp;
        ViewGroup.LayoutParams given = content.getLayoutParams();
        if (given instanceof ViewGroup.MarginLayoutParams) {
            lp = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) given);
        } else if (given != null) {
            lp = new FrameLayout.LayoutParams(given);
        } else {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.gravity = mGravity;
        // Taps on the content's own area never count as outside.
        content.setClickable(true);
        container.addView(content, lp);
        mContent = content;

        container.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                    && mCancelableOnTouchOutside && isShown()) {
                dismiss();
            }
            return mOutsideInterceptTouchEvent;
        });
    }

    @Override
    protected void onViewsDropped() {
        mContent = null;
        mBackground = null;
    }

    // ---------------------------------------------------------------- options

    public DialogLayer setGravity(int gravity) {
        mGravity = gravity;
        if (mContent != null && mContent.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) mContent.getLayoutParams()).gravity = gravity;
            mContent.requestLayout();
        }
        return this;
    }

    public DialogLayer setBackgroundDimAmount(@FloatRange(from = 0, to = 1) float amount) {
        mDimAmount = amount;
        if (mBackground != null) mBackground.setAlpha(amount);
        return this;
    }

    public DialogLayer setBackgroundDimDefault() {
        return setBackgroundDimAmount(DEFAULT_DIM);
    }

    public DialogLayer setCancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return this;
    }

    /** Whether touches outside the content stop there (true) or reach the activity below. */
    public DialogLayer setOutsideInterceptTouchEvent(boolean intercept) {
        mOutsideInterceptTouchEvent = intercept;
        return this;
    }

    public DialogLayer setContentAnimator(@Nullable Layer.AnimatorCreator creator) {
        mContentAnimator = creator;
        return this;
    }

    public DialogLayer setAnimStyle(@Nullable AnimStyle style) {
        mAnimStyle = style;
        return this;
    }

    @Override
    public DialogLayer setCancelableOnKeyBack(boolean cancelable) {
        super.setCancelableOnKeyBack(cancelable);
        return this;
    }

    @Override
    public DialogLayer setCancelableOnClickKeyBack(boolean cancelable) {
        super.setCancelableOnClickKeyBack(cancelable);
        return this;
    }

    @Override
    public DialogLayer setViewCacheable(boolean cacheable) {
        super.setViewCacheable(cacheable);
        return this;
    }

    @Override
    public DialogLayer addOnClickListener(@NonNull OnClickListener listener, @IdRes int... viewIds) {
        super.addOnClickListener(listener, viewIds);
        return this;
    }

    @Override
    public DialogLayer addOnClickToDismissListener(@Nullable OnClickListener listener, @IdRes int... viewIds) {
        super.addOnClickToDismissListener(listener, viewIds);
        return this;
    }

    @Override
    public DialogLayer addOnClickToDismissListener(@IdRes int... viewIds) {
        super.addOnClickToDismissListener(viewIds);
        return this;
    }

    @Override
    public DialogLayer addOnShowListener(@NonNull OnShowListener listener) {
        super.addOnShowListener(listener);
        return this;
    }

    @Override
    public DialogLayer addOnDismissListener(@NonNull OnDismissListener listener) {
        super.addOnDismissListener(listener);
        return this;
    }

    // ---------------------------------------------------------------- animation

    @Override
    protected Animator onCreateInAnimator(@NonNull View view) {
        return together(
                mBackground == null ? null : AnimatorHelper.createAlphaInAnim(mBackground, mDimAmount),
                mContent == null ? null : contentIn(mContent));
    }

    @Override
    protected Animator onCreateOutAnimator(@NonNull View view) {
        return together(
                mBackground == null ? null : ObjectAnimator.ofFloat(mBackground, View.ALPHA, mBackground.getAlpha(), 0f),
                mContent == null ? null : contentOut(mContent));
    }

    private Animator contentIn(View content) {
        if (mContentAnimator != null) return mContentAnimator.createInAnimator(content);
        return AnimatorHelper.createInAnim(mAnimStyle != null ? mAnimStyle : AnimStyle.ZOOM_ALPHA, content);
    }

    private Animator contentOut(View content) {
        if (mContentAnimator != null) return mContentAnimator.createOutAnimator(content);
        return AnimatorHelper.createOutAnim(mAnimStyle != null ? mAnimStyle : AnimStyle.ZOOM_ALPHA, content);
    }

    @Nullable
    private static Animator together(@Nullable Animator a, @Nullable Animator b) {
        if (a == null) return b;
        if (b == null) return a;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(a, b);
        return set;
    }
}
