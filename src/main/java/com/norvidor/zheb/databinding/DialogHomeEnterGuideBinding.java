/*
 * Gives typed access to the dialog_home_enter_guide layout: a RelativeLayout root holding three
 * ImageViews. inflate builds the tree and calls bind. bind exposes the root twice, as rootView and
 * as the public guideRoot. It then finds the three images, throwing with the first missing id. All
 * fields are final and set once in the private constructor.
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

public final class DialogHomeEnterGuideBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; it is public, whereas the private rootView is reachable only
     * through getRoot.
     */
    @NonNull
    
    public final RelativeLayout guideRoot;

    @NonNull
    
    public final ImageView imageGuide1;

    @NonNull
    
    public final ImageView imageGuide2;

    @NonNull
    
    public final ImageView imageGuide3;

    private DialogHomeEnterGuideBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout guideRoot, @NonNull ImageView imageGuide1, @NonNull ImageView imageGuide2, @NonNull ImageView imageGuide3) {
        this.rootView = rootView;
        this.guideRoot = guideRoot;
        this.imageGuide1 = imageGuide1;
        this.imageGuide2 = imageGuide2;
        this.imageGuide3 = imageGuide3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeEnterGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeEnterGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that bind always gets the layout root; the manual addView
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_home_enter_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeEnterGuideBinding bind(@NonNull View rootView) {
        // The root cast runs before any child lookup, so a root that is not a RelativeLayout
        // throws ClassCastException before the missing-view check.
        RelativeLayout guideRoot = (RelativeLayout) rootView;
        int id;
        // Images are checked in the order 1, 2, 3. For example, if only image_guide_3 is absent,
        // the first two lookups succeed, id is left at R.id.image_guide_3, and the message names
        // it.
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

            id = R.id.image_guide_3;
            ImageView imageGuide3 = ViewBindings.findChildViewById(rootView, id);
            if (imageGuide3 == null) {
                break missingId;
            }

            // rootView and guideRoot are passed as the same view, so getRoot() and guideRoot are
            // interchangeable.
            return new DialogHomeEnterGuideBinding((RelativeLayout) rootView, guideRoot, imageGuide1, imageGuide2, imageGuide3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
