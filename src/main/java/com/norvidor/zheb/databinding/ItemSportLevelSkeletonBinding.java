/*
 * Binds the item_sport_level_skeleton layout, which exposes two children under a ConstraintLayout
 * root. Both are typed as plain View, including the one carrying the tv_sport_level_name id, so
 * callers get only View methods on it. inflate creates the tree and passes its root to bind, which
 * builds the binding only when both ids resolve.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemSportLevelSkeletonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View tvSportLevelName;

    @NonNull
    public final View vRightBg;

    private ItemSportLevelSkeletonBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull View tvSportLevelName, @NonNull View vRightBg) {
        this.rootView = rootView;
        this.tvSportLevelName = tvSportLevelName;
        this.vRightBg = vRightBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSportLevelSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSportLevelSkeletonBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that addView below controls placement; attachToParent true
        // with a null parent fails at that call.
        View root = inflater.inflate(R.layout.item_sport_level_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSportLevelSkeletonBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // A missing tv_sport_level_name is reported before v_right_bg is even looked up, so when
        // both are absent the message names only the first.
        missingId: {
            id = R.id.tv_sport_level_name;
            View tvSportLevelName = ViewBindings.findChildViewById(rootView, id);
            if (tvSportLevelName == null) {
                break missingId;
            }

            id = R.id.v_right_bg;
            View vRightBg = ViewBindings.findChildViewById(rootView, id);
            if (vRightBg == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemSportLevelSkeletonBinding((ConstraintLayout) rootView, tvSportLevelName,
                    vRightBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
