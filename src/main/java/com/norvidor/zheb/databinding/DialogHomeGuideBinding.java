/*
 * Gives typed access to the dialog_home_guide layout: a RelativeLayout root exposed also as
 * guideRoot, plus two ImageViews. inflate creates the tree and delegates to bind. bind casts the
 * root and looks up image_guide_1 and then image_guide_2. It throws a NullPointerException naming
 * the first one it cannot find.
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

public final class DialogHomeGuideBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same view as rootView, made public for direct access.
     */
    @NonNull
    
    public final RelativeLayout guideRoot;

    @NonNull
    
    public final ImageView imageGuide1;

    @NonNull
    
    public final ImageView imageGuide2;

    private DialogHomeGuideBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout guideRoot, @NonNull ImageView imageGuide1, @NonNull ImageView imageGuide2) {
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
    public static DialogHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false at inflation and done by addView below, so attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.dialog_home_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeGuideBinding bind(@NonNull View rootView) {
        // Casting first means a wrong root type fails with ClassCastException before any child is
        // searched.
        RelativeLayout guideRoot = (RelativeLayout) rootView;
        int id;
        // A break leaves id at the view that failed, so image_guide_2 is reported only when
        // image_guide_1 was found.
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

            return new DialogHomeGuideBinding((RelativeLayout) rootView, guideRoot, imageGuide1, imageGuide2);
        }
        // The resource name, of the form package:id/name, makes the exception identify the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
