/*
 * Wraps a ConstraintLayout row with a guideline and a title/value pair of text views. The row is
 * built by inflating item_photo_claim_check_basic_info or by binding an existing view. bind
 * requires every child to be present and reports the first one it cannot find by its resource
 * name.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemPhotoClaimCheckBasicInfoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline glBasicInfo;

    @NonNull
    public final AppCompatTextView tvBasicTitle;

    @NonNull
    public final AppCompatTextView tvBasicValue;

    private ItemPhotoClaimCheckBasicInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glBasicInfo, @NonNull AppCompatTextView tvBasicTitle,
            @NonNull AppCompatTextView tvBasicValue) {
        this.rootView = rootView;
        this.glBasicInfo = glBasicInfo;
        this.tvBasicTitle = tvBasicTitle;
        this.tvBasicValue = tvBasicValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoClaimCheckBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoClaimCheckBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the row root reaches bind. The row is added to the parent only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_photo_claim_check_basic_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoClaimCheckBasicInfoBinding bind(@NonNull View rootView) {
        int id;
        // Checks the guideline, then the title, then the value. The first null ends the block with
        // id set to that view's id.
        missingId: {
            id = R.id.gl_basic_info;
            // A Guideline is a View subclass, so it is found by id like the text views and must
            // exist in the layout.
            Guideline glBasicInfo = ViewBindings.findChildViewById(rootView, id);
            if (glBasicInfo == null) {
                break missingId;
            }

            id = R.id.tv_basic_title;
            AppCompatTextView tvBasicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBasicTitle == null) {
                break missingId;
            }

            id = R.id.tv_basic_value;
            AppCompatTextView tvBasicValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBasicValue == null) {
                break missingId;
            }

            // The constructor only runs once all three children are found. The root must be a
            // ConstraintLayout.
            return new ItemPhotoClaimCheckBasicInfoBinding((ConstraintLayout) rootView, glBasicInfo,
                    tvBasicTitle, tvBasicValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
