/*
 * Gives typed access to the dialog_insurance_guide_two layout: a RelativeLayout root, also exposed
 * as guideRoot, with two ImageViews. The inflate overloads build the tree, and bind resolves
 * image_guide_1 and then image_guide_2. bind throws a NullPointerException naming the first one
 * missing. The structure mirrors the _one binding, and only the layout resource differs.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogInsuranceGuideTwoBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the root view itself, so it shares identity with getRoot().
     */
    @NonNull
    
    public final RelativeLayout guideRoot;

    @NonNull
    
    public final ImageView imageGuide1;

    @NonNull
    
    public final ImageView imageGuide2;

    private DialogInsuranceGuideTwoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout guideRoot, @NonNull ImageView imageGuide1, @NonNull ImageView imageGuide2) {
        this.rootView = rootView;
        this.guideRoot = guideRoot;
        this.imageGuide1 = imageGuide1;
        this.imageGuide2 = imageGuide2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInsuranceGuideTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInsuranceGuideTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here so bind gets the layout root; when attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_insurance_guide_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInsuranceGuideTwoBinding bind(@NonNull View rootView) {
        // Casting the root first makes a wrong root type fail before any child is searched.
        RelativeLayout guideRoot = (RelativeLayout) rootView;
        int id;
        // The id left at a break names the first missing image, checked in the order 1, then 2.
        missingId: {
            id = R.id.image_guide_1;
            ImageView imageGuide1 = ViewBindings.findChildViewById(rootView, id);
            if (imageGuide1 == null) {
                break missingId;
            }

            id = R.id.image_guide_2;
            ImageView imageGuide2 = ViewBindings.findChildViewById(rootView, id);
            if (imageGuide2 == null) {
                break missingId;
            }

            return new DialogInsuranceGuideTwoBinding((RelativeLayout) rootView, guideRoot, imageGuide1, imageGuide2);
        }
        // The resource name gives the exception text a readable view name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
