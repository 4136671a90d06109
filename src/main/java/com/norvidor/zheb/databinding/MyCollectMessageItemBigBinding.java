/*
 * Binds the my_collect_message_item_big row, rooted at a ConstraintLayout, to three TextViews and
 * an ImageView, with two of the TextViews typed more narrowly. Those four fields carry the same
 * names, ids and types as their counterparts in MyCollectMessageItemAutosizeBinding, but the root
 * type differs, so each binding only accepts its own layout's root. bind looks the children up in
 * a fixed order and throws naming the first missing one. Both inflate overloads funnel into it.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;

public final class MyCollectMessageItemBigBinding implements ViewBinding {
    /**
     * A ConstraintLayout, not a RelativeLayout, so getRoot() returns a different type from the
     * autosize binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView myCollectItemNames;

    @NonNull
    public final ImageView myCollectItemThumbs;

    @NonNull
    public final TextView myCollectTimer;

    @NonNull
    public final TextDrawableView tvPageViews;

    /**
     * Private, so every instance comes from bind after all four lookups succeed.
     */
    private MyCollectMessageItemBigBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView myCollectItemNames, @NonNull ImageView myCollectItemThumbs,
            @NonNull TextView myCollectTimer, @NonNull TextDrawableView tvPageViews) {
        this.rootView = rootView;
        this.myCollectItemNames = myCollectItemNames;
        this.myCollectItemThumbs = myCollectItemThumbs;
        this.myCollectTimer = myCollectTimer;
        this.tvPageViews = tvPageViews;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCollectMessageItemBigBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and has no container layout params until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyCollectMessageItemBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent for addView; attaching afterwards keeps the
        // params the inflater built from parent.
        View root = inflater.inflate(R.layout.my_collect_message_item_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCollectMessageItemBigBinding bind(@NonNull View rootView) {
        // Looks up each required child; the last id tried names the missing view.
        int id;
        // Lookups run names, thumbs, timer, page_views; a layout lacking only tv_page_views passes
        // three checks and then reports tv_page_views.
        missingId: {
            id = R.id.my_collect_item_names;
            TextView myCollectItemNames = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (myCollectItemNames == null) {
                break missingId;
            }

            id = R.id.my_collect_item_thumbs;
            ImageView myCollectItemThumbs = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (myCollectItemThumbs == null) {
                break missingId;
            }

            id = R.id.my_collect_timer;
            TextView myCollectTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (myCollectTimer == null) {
                break missingId;
            }

            id = R.id.tv_page_views;
            TextDrawableView tvPageViews = (TextDrawableView) ViewBindings.findChildViewById(rootView, id);
            if (tvPageViews == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, even with all
            // four children present.
            return new MyCollectMessageItemBigBinding((ConstraintLayout) rootView, myCollectItemNames,
                    myCollectItemThumbs, myCollectTimer, tvPageViews);
        }
        // Only a break reaches this line; the message includes the full package:id/entry name of
        // the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
