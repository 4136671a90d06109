/*
 * Holds typed references to a share item layout: a LinearLayout root with ivHealthIcon and
 * tvHealthDesc. inflate creates the view and hands it to bind, which requires both children by ID
 * and throws a NullPointerException naming the first one missing.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutShareItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHealthIcon;

    @NonNull
    public final TextView tvHealthDesc;

    private LayoutShareItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHealthIcon,
            @NonNull TextView tvHealthDesc) {
        this.rootView = rootView;
        this.ivHealthIcon = ivHealthIcon;
        this.tvHealthDesc = tvHealthDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup group, boolean attachToParent) {
        // The inflater does not attach, so attaching is decided below. With attachToParent true,
        // group must be non-null.
        View view = inflater.inflate(R.layout.layout_share_item, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutShareItemBinding bind(@NonNull View view) {
        int id;
        // Order matters for the report: iv_health_icon is checked before tv_health_desc, so if
        // both are absent only iv_health_icon is named.
        missingId: {
            id = R.id.iv_health_icon;
            ImageView ivHealthIcon = ViewBindings.findChildViewById(view, id);
            if (ivHealthIcon == null) {
                break missingId;
            }

            id = R.id.tv_health_desc;
            TextView tvHealthDesc = ViewBindings.findChildViewById(view, id);
            if (tvHealthDesc == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout.
            return new LayoutShareItemBinding((LinearLayout) view, ivHealthIcon, tvHealthDesc);
        }
        // Converts the numeric ID to its package:id/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
