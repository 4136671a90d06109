/*
 * Wraps a RelativeLayout row that holds an icon ImageView and a title TextView, found by id.
 * Inflation and wrapping an existing view both go through bind. bind checks the children in a
 * fixed order and stops at the first one it cannot find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemPersonalFuncBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tdvTitle;

    private ItemPersonalFuncBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tdvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tdvTitle = tdvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonalFuncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalFuncBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the row, not the parent, reaches bind. addView then
        // attaches it when asked, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.item_personal_func, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalFuncBinding bind(@NonNull View rootView) {
        int id;
        // The icon is checked before the title. If both are missing, only iv_icon is named in the
        // exception.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tdv_title;
            TextView tdvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tdvTitle == null) {
                break missingId;
            }

            // Reached only when both children were found. The root must be a RelativeLayout or the
            // cast fails.
            return new ItemPersonalFuncBinding((RelativeLayout) rootView, ivIcon, tdvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
