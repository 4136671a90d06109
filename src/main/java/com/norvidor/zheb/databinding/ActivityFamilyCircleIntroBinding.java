/*
 * Binds the activity_family_circle_intro layout, a RelativeLayout root with an included feedback
 * section, two RelativeLayout rows and a separator view. bind first finds the included section and
 * wraps it in its own nested binding, then checks the remaining three children in order. It
 * creates the instance only when all of them are present. The inflate overloads just produce a
 * view and hand it to bind.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

//圈圈介绍
public final class ActivityFamilyCircleIntroBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LayoutFeedbakcFamilyCircleBinding layoutFeedbackFamilyCircle;//意见反馈

    @NonNull
    public final RelativeLayout layoutHomeToAddFamily;

    @NonNull
    public final RelativeLayout layoutWhatIsFamilyCircle;

    @NonNull
    public final View viewSeperator;

    private ActivityFamilyCircleIntroBinding(@NonNull RelativeLayout rootView, @NonNull LayoutFeedbakcFamilyCircleBinding layoutFeedbackFamilyCircle, @NonNull RelativeLayout layoutHomeToAddFamily, @NonNull RelativeLayout layoutWhatIsFamilyCircle, @NonNull View viewSeperator) {
        this.rootView = rootView;
        this.layoutFeedbackFamilyCircle = layoutFeedbackFamilyCircle;
        this.layoutHomeToAddFamily = layoutHomeToAddFamily;
        this.layoutWhatIsFamilyCircle = layoutWhatIsFamilyCircle;
        this.viewSeperator = viewSeperator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFamilyCircleIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyCircleIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_family_circle_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyCircleIntroBinding bind(@NonNull View rootView) {
        int id = R.id.layout_feedback_family_circle;
        // Kept as a plain View because the outer binding stores the nested binding, not this view.
        View view;
        if ((view = ViewBindings.findChildViewById(rootView, id)) != null) {
            // The nested bind runs before the later lookups, so whatever it does with the included
            // view happens even if a later child turns out to be missing and the outer bind
            // throws.
            LayoutFeedbakcFamilyCircleBinding layoutFeedbackFamilyCircle = LayoutFeedbakcFamilyCircleBinding.bind(view);
            id = R.id.layout_home_to_add_family;
            RelativeLayout layoutHomeToAddFamily = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutHomeToAddFamily != null) {
                id = R.id.layout_what_is_family_circle;
                RelativeLayout layoutWhatIsFamilyCircle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutWhatIsFamilyCircle != null) {
                    id = R.id.view_seperator;
                    // The separator is kept as a plain View with no cast, so any view type under
                    // this id satisfies the check.
                    View viewSeperator = ViewBindings.findChildViewById(rootView, id);
                    if (viewSeperator != null) {
                        return new ActivityFamilyCircleIntroBinding((RelativeLayout) rootView, layoutFeedbackFamilyCircle, layoutHomeToAddFamily, layoutWhatIsFamilyCircle, viewSeperator);
                    }
                }
            }
        }
        // On failure id holds the first missing entry; for example, with the feedback section and
        // the home row present but the what-is row absent, the message names
        // layout_what_is_family_circle.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
