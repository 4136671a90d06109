/*
 * Binds the views of the dialog_upgrade_show_autosize layout to typed public fields. Callers then
 * reach the six required child views without looking each one up. Both inflate overloads inflate
 * the layout resource and hand its root to bind. bind either builds an instance around the found
 * views or throws naming the first one absent. Every field is final and only bind calls the
 * private constructor, so each binding points at one fixed view tree.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogUpgradeShowAutosizeBinding implements ViewBinding {
    /**
     * Reachable only through getRoot. bind casts the view it receives to ConstraintLayout, so a
     * root of another type fails with a ClassCastException, not the missing-view error.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton ivClose;

    @NonNull
    public final AppCompatImageView ivMembershipMedal;

    @NonNull
    public final TextView tvCongratulation;

    @NonNull
    public final TextView tvCongratulationGradeName;

    @NonNull
    public final TextView tvGradName;

    @NonNull
    public final AppCompatButton tvSubmit;

    /**
     * Private so that every instance comes from bind, after each view has been checked non-null.
     * The constructor only stores the references.
     */
    private DialogUpgradeShowAutosizeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton ivClose, @NonNull AppCompatImageView ivMembershipMedal,
            @NonNull TextView tvCongratulation, @NonNull TextView tvCongratulationGradeName,
            @NonNull TextView tvGradName, @NonNull AppCompatButton tvSubmit) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivMembershipMedal = ivMembershipMedal;
        this.tvCongratulation = tvCongratulation;
        this.tvCongratulationGradeName = tvCongratulationGradeName;
        this.tvGradName = tvGradName;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpgradeShowAutosizeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpgradeShowAutosizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because with true LayoutInflater returns
        // the parent instead of the inflated root. The parent still supplies the root's layout
        // params. Attaching is done by hand below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_upgrade_show_autosize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpgradeShowAutosizeBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below with its id.
        int id;
        // Views are searched in the fixed order below. Once one comes back null, the views after
        // it are never looked up, so only the first missing one is reported.
        missingId: {
            id = R.id.iv_close;
            // The generic lookup is cast to the declared type at this assignment. A descendant
            // with this id but an unrelated view class therefore throws a ClassCastException
            // instead of taking the missing-view path.
            AppCompatImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_membership_medal;
            AppCompatImageView ivMembershipMedal = ViewBindings.findChildViewById(rootView, id);
            if (ivMembershipMedal == null) {
                break missingId;
            }

            id = R.id.tv_congratulation;
            TextView tvCongratulation = ViewBindings.findChildViewById(rootView, id);
            if (tvCongratulation == null) {
                break missingId;
            }

            id = R.id.tv_congratulation_grade_name;
            TextView tvCongratulationGradeName = ViewBindings.findChildViewById(rootView, id);
            if (tvCongratulationGradeName == null) {
                break missingId;
            }

            id = R.id.tv_grad_name;
            TextView tvGradName = ViewBindings.findChildViewById(rootView, id);
            if (tvGradName == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            AppCompatButton tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The root cast runs only after all six lookups have succeeded.
            return new DialogUpgradeShowAutosizeBinding((ConstraintLayout) rootView, ivClose,
                    ivMembershipMedal, tvCongratulation, tvCongratulationGradeName, tvGradName,
                    tvSubmit);
        }
        // getResourceName gives the package:type/entry form of the id, so a missing tv_submit
        // yields a message ending in :id/tv_submit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
