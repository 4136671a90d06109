/*
 * Binds the mview_retail_shop_itemttwo row, rooted at a RelativeLayout, to nine typed child views:
 * five TextViews, three ImageViews and one ColoredRatingBarRetailshop. Both inflate overloads hand
 * the inflated root to bind. bind resolves the nine children in declaration order, stops at the
 * first missing one and throws using its resource name. If none is missing, it returns a binding
 * whose final fields point at the same views for the binding's lifetime, so callers read fields
 * instead of repeating tree searches.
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
import com.norvidor.zheb.view.ColoredRatingBarRetailshop;

public final class MviewRetailShopItemttwoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivO2o;

    /**
     * Typed as the custom ColoredRatingBarRetailshop, so the layout element with id mCommRetingBar
     * must be that class or a subclass.
     */
    @NonNull
    public final ColoredRatingBarRetailshop mCommRetingBar;

    @NonNull
    public final TextView retailshopAddress;

    @NonNull
    public final ImageView retailshopAddressImage;

    @NonNull
    public final TextView retailshopDistance;

    @NonNull
    public final TextView retailshopName;

    @NonNull
    public final ImageView retailshopPhonenumber;

    @NonNull
    public final TextView tvShopScore;

    @NonNull
    public final TextView tvZhyf;

    private MviewRetailShopItemttwoBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivO2o, @NonNull ColoredRatingBarRetailshop mCommRetingBar,
            @NonNull TextView retailshopAddress, @NonNull ImageView retailshopAddressImage,
            @NonNull TextView retailshopDistance, @NonNull TextView retailshopName,
            @NonNull ImageView retailshopPhonenumber, @NonNull TextView tvShopScore,
            @NonNull TextView tvZhyf) {
        this.rootView = rootView;
        this.ivO2o = ivO2o;
        this.mCommRetingBar = mCommRetingBar;
        this.retailshopAddress = retailshopAddress;
        this.retailshopAddressImage = retailshopAddressImage;
        this.retailshopDistance = retailshopDistance;
        this.retailshopName = retailshopName;
        this.retailshopPhonenumber = retailshopPhonenumber;
        this.tvShopScore = tvShopScore;
        this.tvZhyf = tvZhyf;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MviewRetailShopItemttwoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given container layout params, so the caller
        // must add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MviewRetailShopItemttwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true, addView attaches the
        // root with the params derived from parent, and a null parent then throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.mview_retail_shop_itemttwo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MviewRetailShopItemttwoBinding bind(@NonNull View rootView) {
        // Looks up each required child; the last id tried names the missing view.
        int id;
        // Nine lookups run in order, iv_o2o through tv_zhyf, each a search below rootView done
        // once here. Example: a layout missing both retailshop_name and tv_zhyf reports
        // retailshop_name, because the search breaks there first and never reaches tv_zhyf.
        missingId: {
            id = R.id.iv_o2o;
            ImageView ivO2o = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivO2o == null) {
                break missingId;
            }

            id = R.id.mCommRetingBar;
            // The cast applies to whatever view carries this id; one of another class throws
            // ClassCastException rather than taking the missing-view path.
            ColoredRatingBarRetailshop mCommRetingBar = (ColoredRatingBarRetailshop) ViewBindings.findChildViewById(rootView, id);
            if (mCommRetingBar == null) {
                break missingId;
            }

            id = R.id.retailshop_address;
            TextView retailshopAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (retailshopAddress == null) {
                break missingId;
            }

            id = R.id.retailshop_address_image;
            ImageView retailshopAddressImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (retailshopAddressImage == null) {
                break missingId;
            }

            id = R.id.retailshop_distance;
            TextView retailshopDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (retailshopDistance == null) {
                break missingId;
            }

            id = R.id.retailshop_name;
            TextView retailshopName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (retailshopName == null) {
                break missingId;
            }

            id = R.id.retailshop_phonenumber;
            ImageView retailshopPhonenumber = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (retailshopPhonenumber == null) {
                break missingId;
            }

            id = R.id.tv_shop_score;
            TextView tvShopScore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShopScore == null) {
                break missingId;
            }

            id = R.id.tv_zhyf;
            TextView tvZhyf = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvZhyf == null) {
                break missingId;
            }

            // The root cast comes last, so a non-RelativeLayout root with all nine children still
            // throws ClassCastException here.
            return new MviewRetailShopItemttwoBinding((RelativeLayout) rootView, ivO2o,
                    mCommRetingBar, retailshopAddress, retailshopAddressImage, retailshopDistance,
                    retailshopName, retailshopPhonenumber, tvShopScore, tvZhyf);
        }
        // Only a break reaches this line, with id naming the failed lookup; getResourceName gives
        // its package:id/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
