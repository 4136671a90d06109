/*
 * Stand-in for per.goweii.layer:layer-design-material (MaterialNotificationLayer), which no
 * reachable registry serves. Own code written from the app's callers: a card with a title and a
 * description that drops in at the top of the activity and dismisses itself after a while unless
 * auto-dismiss is turned off.
 */
package per.goweii.layer.design.material;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import per.goweii.layer.core.Layer;
import per.goweii.layer.core.anim.AnimatorHelper;

/**
 * Unlike the library's notification layer, which can be swiped away, this stub's card has no swipe
 * handling, so it leaves only by its timer, a click binding or dismiss().
 */
public class MaterialNotificationLayer extends Layer {

    /** Names of the ids a custom content may give its title and description views. */
    private static final String ID_TITLE = "layer_design_material_notification_title";
    private static final String ID_DESC = "layer_design_material_notification_desc";

    private CharSequence mTitle;
    private CharSequence mDesc;
    private boolean mAutoDismiss = true;
    private long mDuration = 5000L;
    private View mContent;
    private final Runnable mDismissRunnable = () -> {
        if (mAutoDismiss) dismiss();
    };

    public MaterialNotificationLayer(@NonNull Context context) {
        super(context);
    }

    public MaterialNotificationLayer setTitle(@Nullable CharSequence title) {
        mTitle = title;
        applyTexts();
        return this;
    }

    public MaterialNotificationLayer setDesc(@Nullable CharSequence desc) {
        mDesc = desc;
        applyTexts();
        return this;
    }

    /** Off keeps the layer up until dismiss() is called; on (again) starts the timer anew. */
    public MaterialNotificationLayer setAutoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
        if (mContent != null) {
            mContent.removeCallbacks(mDismissRunnable);
            if (autoDismiss && isShown()) mContent.postDelayed(mDismissRunnable, mDuration);
        }
        return this;
    }

    public MaterialNotificationLayer setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    /** The card; override to use another view (ids named as above get the title and description). */
    @NonNull
    protected View onCreateContent(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * density);
        card.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        card.setBackground(bg);
        card.setElevation(6 * density);
        TextView title = new TextView(context);
        title.setTag(ID_TITLE);
        title.setTextColor(0xDE000000);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        card.addView(title);
        TextView desc = new TextView(context);
        desc.setTag(ID_DESC);
        desc.setTextColor(0x8A000000);
        desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        card.addView(desc);
        return card;
    }

    @Override
    protected void onBuildViews(@NonNull LayoutInflater inflater, @NonNull FrameLayout container) {
        View content = onCreateContent(inflater, container);
        float density = container.getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        int margin = (int) (12 * density);
        int statusBar = 0;
        int res = container.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (res != 0) statusBar = container.getResources().getDimensionPixelSize(res);
        lp.setMargins(margin, statusBar + margin, margin, margin);
        content.setClickable(true);
        container.addView(content, lp);
        mContent = content;
        // Touches beside the card reach the activity.
        container.setClickable(false);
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
        applyTexts();
    }

    @Override
    protected void onPostShow() {
        super.onPostShow();
        if (mContent != null) {
            mContent.removeCallbacks(mDismissRunnable);
            if (mAutoDismiss) mContent.postDelayed(mDismissRunnable, mDuration);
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
        return AnimatorHelper.createTopInAnim(view);
    }

    @Override
    protected Animator onCreateOutAnimator(@NonNull View view) {
        return AnimatorHelper.createTopOutAnim(view);
    }

    private void applyTexts() {
        if (mContent == null) return;
        if (mTitle != null) setText(find(ID_TITLE), mTitle);
        if (mDesc != null) setText(find(ID_DESC), mDesc);
    }

    @Nullable
    private View find(String name) {
        int id = mContent.getResources().getIdentifier(name, "id", mContent.getContext().getPackageName());
        View v = id != 0 ? mContent.findViewById(id) : null;
        return v != null ? v : mContent.findViewWithTag(name);
    }

    private static void setText(@Nullable View view, CharSequence text) {
        if (view instanceof TextView) ((TextView) view).setText(text);
    }
}
