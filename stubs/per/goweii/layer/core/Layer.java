/*
 * Stand-in for per.goweii.layer:layer-core (Layer), which no reachable registry serves.
 * Own code written from the app's callers: a layer puts its view over the activity's decor view,
 * runs optional in/out animators, binds click listeners to child ids and calls the show, dismiss
 * and key-back hooks that the app's dialogs override or register.
 */
package per.goweii.layer.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class Layer {

    public interface OnClickListener {
        void onClick(@NonNull Layer layer, @NonNull View view);
    }

    public interface OnShowListener {
        void onPreShow(@NonNull Layer layer);

        void onPostShow(@NonNull Layer layer);
    }

    public interface OnDismissListener {
        void onPreDismiss(@NonNull Layer layer);

        void onPostDismiss(@NonNull Layer layer);
    }

    /** Builds the animators that play when the view enters and leaves. */
    public interface AnimatorCreator {
        @Nullable
        Animator createInAnimator(@NonNull View target);

        @Nullable
        Animator createOutAnimator(@NonNull View target);
    }

    private static final class ClickBinding {
        final int[] ids;
        final OnClickListener listener;
        final boolean dismiss;

        ClickBinding(int[] ids, OnClickListener listener, boolean dismiss) {
            this.ids = ids;
            this.listener = listener;
            this.dismiss = dismiss;
        }
    }

    private Activity mActivity;
    private FrameLayout mContainer;
    private boolean mShown = false;
    private boolean mDismissing = false;
    private boolean mViewCacheable = false;
    private boolean mCancelableOnKeyBack = true;
    private Animator mRunningAnimator;
    private OnBackPressedCallback mBackCallback;
    private final List<ClickBinding> mClickBindings = new ArrayList<>();
    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    /** Takes the activity that is on top now. */
    public Layer() {
        this(null);
    }

    public Layer(@Nullable Context context) {
        Activity activity = LayerActivities.findActivity(context);
        mActivity = activity != null ? activity : LayerActivities.currentActivity();
    }

    @NonNull
    public Activity getActivity() {
        if (mActivity == null) {
            mActivity = LayerActivities.currentActivity();
        }
        if (mActivity == null) {
            throw new IllegalStateException("No activity to show the layer in");
        }
        return mActivity;
    }

    @NonNull
    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getActivity());
    }

    // ---------------------------------------------------------------- views

    /** The full-size view that is put over the activity; null until the views are built. */
    @Nullable
    public FrameLayout getContainer() {
        return mContainer;
    }

    /** Builds the views once (or again after a dismiss when they are not cached). */
    protected final void ensureViews() {
        if (mContainer != null) return;
        FrameLayout container = new FrameLayout(getActivity());
        boolean takesFocus = isTakingFocus();
        container.setFocusable(takesFocus);
        container.setFocusableInTouchMode(takesFocus);
        container.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || !isShown()) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && mCancelableOnKeyBack) {
                dismiss();
            }
            return true;
        });
        mContainer = container;
        onBuildViews(getLayoutInflater(), container);
        onInitContainer();
        bindClicks();
    }

    /**
     * Whether the layer takes the focus while shown (and with it the back key); layers that only
     * inform, such as notifications, leave it to the activity.
     */
    protected boolean isTakingFocus() {
        return true;
    }

    /** Subclasses put their views into the container here. */
    protected void onBuildViews(@NonNull LayoutInflater inflater, @NonNull FrameLayout container) {
    }

    /** Called once each time the views have been built. */
    protected void onInitContainer() {
    }

    /** Called on every show, after the views exist and before they are attached. */
    protected void onCreate() {
    }

    protected void onAttach() {
    }

    protected void onPreShow() {
    }

    protected void onPostShow() {
    }

    protected void onPreDismiss() {
    }

    protected void onPostDismiss() {
    }

    protected void onDetach() {
    }

    /** The view the in/out animators are played on. */
    @Nullable
    protected View getAnimatedView() {
        return mContainer;
    }

    @Nullable
    protected Animator onCreateInAnimator(@NonNull View view) {
        return null;
    }

    @Nullable
    protected Animator onCreateOutAnimator(@NonNull View view) {
        return null;
    }

    /** Looks the id up in the layer's views, building them first when needed. */
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(@IdRes int id) {
        ensureViews();
        return (V) mContainer.findViewById(id);
    }

    @NonNull
    public <V extends View> V requireViewById(@IdRes int id) {
        V v = findViewById(id);
        if (v == null) throw new IllegalStateException("No view with id " + id);
        return v;
    }

    // ---------------------------------------------------------------- options

    public Layer setCancelableOnKeyBack(boolean cancelable) {
        mCancelableOnKeyBack = cancelable;
        return this;
    }

    /** Same flag as {@link #setCancelableOnKeyBack(boolean)}: whether the back key dismisses. */
    public Layer setCancelableOnClickKeyBack(boolean cancelable) {
        return setCancelableOnKeyBack(cancelable);
    }

    public boolean isCancelableOnKeyBack() {
        return mCancelableOnKeyBack;
    }

    /** Keeps the built views across dismiss and show; otherwise they are built again. */
    public Layer setViewCacheable(boolean cacheable) {
        mViewCacheable = cacheable;
        return this;
    }

    public boolean isViewCacheable() {
        return mViewCacheable;
    }

    // ---------------------------------------------------------------- listeners

    public Layer addOnClickListener(@NonNull OnClickListener listener, @IdRes int... viewIds) {
        mClickBindings.add(new ClickBinding(viewIds, listener, false));
        if (mContainer != null) bindClicks();
        return this;
    }

    public Layer addOnClickToDismissListener(@Nullable OnClickListener listener, @IdRes int... viewIds) {
        mClickBindings.add(new ClickBinding(viewIds, listener, true));
        if (mContainer != null) bindClicks();
        return this;
    }

    public Layer addOnClickToDismissListener(@IdRes int... viewIds) {
        return addOnClickToDismissListener(null, viewIds);
    }

    public Layer addOnShowListener(@NonNull OnShowListener listener) {
        mShowListeners.add(listener);
        return this;
    }

    public Layer addOnDismissListener(@NonNull OnDismissListener listener) {
        mDismissListeners.add(listener);
        return this;
    }

    private void bindClicks() {
        if (mContainer == null) return;
        for (ClickBinding binding : mClickBindings) {
            for (int id : binding.ids) {
                View view = mContainer.findViewById(id);
                if (view == null) continue;
                view.setOnClickListener(v -> {
                    if (binding.listener != null) binding.listener.onClick(Layer.this, v);
                    if (binding.dismiss) dismiss();
                });
            }
        }
    }

    // ---------------------------------------------------------------- show / dismiss

    public boolean isShown() {
        return mShown;
    }

    public void show() {
        show(true);
    }

    public void show(boolean withAnim) {
        if (mShown) return;
        Activity activity = getActivity();
        if (activity.isFinishing()) return;
        ensureViews();
        cancelAnimator();
        mDismissing = false;
        onCreate();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (mContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        }
        decor.addView(mContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mShown = true;
        if (isTakingFocus()) {
            mContainer.requestFocus();
            if (activity instanceof ComponentActivity) {
                // Also catches the back key when a child of the layer (an input field) has the focus.
                mBackCallback = new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        if (mCancelableOnKeyBack) dismiss();
                    }
                };
                ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(mBackCallback);
            }
        }
        onAttach();
        for (OnShowListener l : new ArrayList<>(mShowListeners)) l.onPreShow(this);
        onPreShow();
        View animated = getAnimatedView();
        Animator animator = withAnim && animated != null ? onCreateInAnimator(animated) : null;
        if (animator == null) {
            dispatchPostShow();
            return;
        }
        mRunningAnimator = animator;
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mRunningAnimator == animation) mRunningAnimator = null;
                if (!cancelled) dispatchPostShow();
            }
        });
        animator.start();
    }

    private void dispatchPostShow() {
        onPostShow();
        for (OnShowListener l : new ArrayList<>(mShowListeners)) l.onPostShow(this);
    }

    public void dismiss() {
        dismiss(true);
    }

    public void dismiss(boolean withAnim) {
        if (!mShown || mDismissing) return;
        mDismissing = true;
        cancelAnimator();
        for (OnDismissListener l : new ArrayList<>(mDismissListeners)) l.onPreDismiss(this);
        onPreDismiss();
        View animated = getAnimatedView();
        Animator animator = withAnim && animated != null ? onCreateOutAnimator(animated) : null;
        if (animator == null) {
            detach();
            return;
        }
        mRunningAnimator = animator;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled out-animator (the layer was shown again) leaves the views attached.
                if (mRunningAnimator != animation) return;
                mRunningAnimator = null;
                detach();
            }
        });
        animator.start();
    }

    private void detach() {
        if (!mShown) return;
        if (mContainer != null && mContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        }
        mShown = false;
        mDismissing = false;
        if (mBackCallback != null) {
            mBackCallback.remove();
            mBackCallback = null;
        }
        onPostDismiss();
        for (OnDismissListener l : new ArrayList<>(mDismissListeners)) l.onPostDismiss(this);
        onDetach();
        if (!mViewCacheable) {
            mContainer = null;
            onViewsDropped();
        }
    }

    /** Called when uncached views are let go after a dismiss. */
    protected void onViewsDropped() {
    }

    private void cancelAnimator() {
        if (mRunningAnimator != null) {
            Animator a = mRunningAnimator;
            mRunningAnimator = null;
            a.cancel();
        }
    }
}
