/*
 * Binds the my_collect_message_item_autosize row, rooted at a RelativeLayout, to five TextViews,
 * an ImageView and a TextDrawableView. The inflate overloads delegate to bind, which finds the
 * seven children in a fixed order and throws naming the first absent one. Four of its ids,
 * my_collect_item_names, my_collect_item_thumbs, my_collect_timer and tv_page_views, also appear
 * in MyCollectMessageItemBigBinding with the same field names and types. Code that only touches
 * those four fields can therefore work with either layout, though the two bindings share no common
 * type beyond ViewBinding.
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

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;

public final class MyCollectMessageItemAutosizeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView myCollectAdvert;

    @NonNull
    public final TextView myCollectInfocontextweb;

    @NonNull
    public final TextView myCollectItemNames;

    @NonNull
    public final ImageView myCollectItemThumbs;

    @NonNull
    public final TextView myCollectRead;

    @NonNull
    public final TextView myCollectTimer;

    /**
     * A TextDrawableView from the belvodor UI library; bind casts to this exact class, so the
     * tv_page_views element must be one, or bind throws ClassCastException.
     */
    @NonNull
    public final TextDrawableView tvPageViews;

    /**
     * Private, so every instance comes from bind with all seven children found non-null.
     */
    private MyCollectMessageItemAutosizeBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView myCollectAdvert, @NonNull TextView myCollectInfocontextweb,
            @NonNull TextView myCollectItemNames, @NonNull ImageView myCollectItemThumbs,
            @NonNull TextView myCollectRead, @NonNull TextView myCollectTimer,
            @NonNull TextDrawableView tvPageViews) {
        this.rootView = rootView;
        this.myCollectAdvert = myCollectAdvert;
        this.myCollectInfocontextweb = myCollectInfocontextweb;
        this.myCollectItemNames = myCollectItemNames;
        this.myCollectItemThumbs = myCollectItemThumbs;
        this.myCollectRead = myCollectRead;
        this.myCollectTimer = myCollectTimer;
        this.tvPageViews = tvPageViews;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCollectMessageItemAutosizeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays detached and has no container layout params until the caller
        // adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyCollectMessageItemAutosizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null for addView; attaching after
        // inflation keeps the layout params built from parent.
        View root = inflater.inflate(R.layout.my_collect_message_item_autosize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCollectMessageItemAutosizeBinding bind(@NonNull View rootView) {
        // Looks up each required child; the last id tried names the missing view.
        int id;
        // The order is advert, infocontextweb, item_names, item_thumbs, read, timer, page_views.
        // If item_thumbs and timer are both missing, id is left at my_collect_item_thumbs and the
        // error names that one only.
        missingId: {
            id = R.id.my_collect_advert;
            TextView myCollectAdvert = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (myCollectAdvert == null) {
                break missingId;
            }

            id = R.id.my_collect_infocontextweb;
            TextView myCollectInfocontextweb = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (myCollectInfocontextweb == null) {
                break missingId;
            }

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

            id = R.id.my_collect_read;
            TextView myCollectRead = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (myCollectRead == null) {
                break missingId;
            }

            id = R.id.my_collect_timer;
            TextView myCollectTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (myCollectTimer == null) {
                break missingId;
            }

            // Last lookup; only when it succeeds does control reach the return, so no field can be
            // left unset.
            id = R.id.tv_page_views;
            TextDrawableView tvPageViews = (TextDrawableView) ViewBindings.findChildViewById(rootView, id);
            if (tvPageViews == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout happens after every child is found; a root of
            // another type throws ClassCastException at this point.
            return new MyCollectMessageItemAutosizeBinding((RelativeLayout) rootView, myCollectAdvert,
                    myCollectInfocontextweb, myCollectItemNames, myCollectItemThumbs, myCollectRead,
                    myCollectTimer, tvPageViews);
        }
        // Reached only by a break; getResourceName turns the failed id into its full
        // package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
