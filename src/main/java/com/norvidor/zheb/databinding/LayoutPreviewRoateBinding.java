/*
 * Holds typed references to the preview rotate layout, a LinearLayout root with two ImageViews,
 * ivAntiClockwise and ivClockwise. inflate creates the view from its layout resource and passes it
 * to bind, which requires both children and throws otherwise.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutPreviewRoateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAntiClockwise;

    @NonNull
    public final ImageView ivClockwise;

    private LayoutPreviewRoateBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAntiClockwise, @NonNull ImageView ivClockwise) {
        this.rootView = rootView;
        this.ivAntiClockwise = ivAntiClockwise;
        this.ivClockwise = ivClockwise;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPreviewRoateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPreviewRoateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup group, boolean attachToParent) {
        // false keeps the inflater from attaching. When attachToParent is true the view is added
        // to group afterwards, and group must then be non-null.
        View view = inflater.inflate(R.layout.layout_preview_roate, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutPreviewRoateBinding bind(@NonNull View view) {
        int id;
        // If iv_clockwise is missing, the first lookup has already succeeded and id holds
        // R.id.iv_clockwise when the break fires, so that is the ID reported.
        missingId: {
            id = R.id.iv_anti_clockwise;
            ImageView ivAntiClockwise = ViewBindings.findChildViewById(view, id);
            if (ivAntiClockwise == null) {
                break missingId;
            }

            id = R.id.iv_clockwise;
            ImageView ivClockwise = ViewBindings.findChildViewById(view, id);
            if (ivClockwise == null) {
                break missingId;
            }

            return new LayoutPreviewRoateBinding((LinearLayout) view, ivAntiClockwise, ivClockwise);
        }
        // Reached only through a break, never after the return above.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
