/*
 * Binds the item_sport_medal layout, giving typed access to one image child and one text child
 * under a ConstraintLayout root. inflate builds the tree, optionally attaches it to the given
 * parent and passes the root to bind. bind finds both children by id and throws if either is
 * absent, so a returned binding always has both fields set. The fields are final, so a binding
 * stays tied to the one view tree it was made from.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemSportMedalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivMedalIcon;

    @NonNull
    public final AppCompatTextView tvMedalDesc;

    private ItemSportMedalBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatImageView ivMedalIcon,
                                  @NonNull AppCompatTextView tvMedalDesc) {
        this.rootView = rootView;
        this.ivMedalIcon = ivMedalIcon;
        this.tvMedalDesc = tvMedalDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSportMedalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSportMedalBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; the explicit addView that follows does the
        // attaching and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_sport_medal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSportMedalBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // If iv_medal_icon is missing, tv_medal_desc is never looked up and the exception names
        // iv_medal_icon.
        missingId: {
            id = R.id.iv_medal_icon;
            AppCompatImageView ivMedalIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMedalIcon == null) {
                break missingId;
            }

            id = R.id.tv_medal_desc;
            AppCompatTextView tvMedalDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvMedalDesc == null) {
                break missingId;
            }

            // The cast throws ClassCastException for a root that is not a ConstraintLayout.
            return new ItemSportMedalBinding((ConstraintLayout) rootView, ivMedalIcon, tvMedalDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
