/*
 * Holds typed references to a personal center menu row: a RelativeLayout root with a Button, an
 * ImageView, a nested RelativeLayout, a TextView and a plain View. bind looks the five children up
 * by ID in field order and fails on the first one missing. Both inflate methods produce the view
 * and then defer to bind, so every instance has all five fields set.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutPersonalCenterMenuItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button helathbenImage;

    @NonNull
    public final ImageView ivMenuIcon;

    @NonNull
    public final RelativeLayout layoutMenuIcon;

    @NonNull
    public final TextView tvMenuName;

    /**
     * Kept as a plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    @NonNull
    public final View viewTopSep;

    private LayoutPersonalCenterMenuItemBinding(@NonNull RelativeLayout rootView,
            @NonNull Button helathbenImage, @NonNull ImageView ivMenuIcon,
            @NonNull RelativeLayout layoutMenuIcon, @NonNull TextView tvMenuName,
            @NonNull View viewTopSep) {
        this.rootView = rootView;
        this.helathbenImage = helathbenImage;
        this.ivMenuIcon = ivMenuIcon;
        this.layoutMenuIcon = layoutMenuIcon;
        this.tvMenuName = tvMenuName;
        this.viewTopSep = viewTopSep;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPersonalCenterMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPersonalCenterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup group, boolean attachToParent) {
        // Not attaching here keeps inflate and bind on one path. group, when given, still provides
        // layout params for the root.
        View view = inflater.inflate(R.layout.layout_personal_center_menu_item, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutPersonalCenterMenuItemBinding bind(@NonNull View view) {
        int id;
        // id is set before every lookup, so after a break it names the first of helathben_image,
        // iv_menu_icon, layout_menu_icon, tv_menu_name and view_top_sep that was not found. For
        // example, a layout lacking only view_top_sep fails after the other four lookups succeed.
        missingId: {
            id = R.id.helathben_image;
            Button helathbenImage = ViewBindings.findChildViewById(view, id);
            if (helathbenImage == null) {
                break missingId;
            }

            id = R.id.iv_menu_icon;
            ImageView ivMenuIcon = ViewBindings.findChildViewById(view, id);
            if (ivMenuIcon == null) {
                break missingId;
            }

            id = R.id.layout_menu_icon;
            RelativeLayout layoutMenuIcon = ViewBindings.findChildViewById(view, id);
            if (layoutMenuIcon == null) {
                break missingId;
            }

            id = R.id.tv_menu_name;
            TextView tvMenuName = ViewBindings.findChildViewById(view, id);
            if (tvMenuName == null) {
                break missingId;
            }

            id = R.id.view_top_sep;
            View viewTopSep = ViewBindings.findChildViewById(view, id);
            if (viewTopSep == null) {
                break missingId;
            }

            // Casting the root fails with ClassCastException if the view passed to bind is not a
            // RelativeLayout.
            return new LayoutPersonalCenterMenuItemBinding((RelativeLayout) view, helathbenImage,
                    ivMenuIcon, layoutMenuIcon, tvMenuName, viewTopSep);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
