/*
 * Binds nine views of the activity_retailshop_selectview layout, two ImageViews, four TextViews
 * and three LinearLayouts, to public non-null fields under a LinearLayout root. Callers get an
 * instance through inflate, which inflates the layout and delegates to bind, or by giving bind a
 * root they inflated themselves. bind resolves the ids one after another and constructs the
 * binding only when all are present. The first missing id ends the search with a
 * NullPointerException that names it.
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

/**
 * Each public field matches one view with an id in the layout; the private constructor leaves bind
 * as the only way to create an instance.
 */
public final class ActivityRetailshopSelectviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cityImageThree;

  @NonNull
  public final ImageView cityImageTwo;

  @NonNull
  public final TextView ratailAddressone;

  @NonNull
  public final TextView ratailRefreshone;

  @NonNull
  public final LinearLayout retailOrderview;

  @NonNull
  public final LinearLayout retailTypeview;

  @NonNull
  public final LinearLayout retailshopChildview;

  @NonNull
  public final TextView vretailIntelligentSelet;

  @NonNull
  public final TextView vretailTypeSelet;

  private ActivityRetailshopSelectviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cityImageThree, @NonNull ImageView cityImageTwo,
      @NonNull TextView ratailAddressone, @NonNull TextView ratailRefreshone,
      @NonNull LinearLayout retailOrderview, @NonNull LinearLayout retailTypeview,
      @NonNull LinearLayout retailshopChildview, @NonNull TextView vretailIntelligentSelet,
      @NonNull TextView vretailTypeSelet) {
    // All fields are final and set once here, so a binding keeps pointing at the same views for
    // its whole life.
    this.rootView = rootView;
    this.cityImageThree = cityImageThree;
    this.cityImageTwo = cityImageTwo;
    this.ratailAddressone = ratailAddressone;
    this.ratailRefreshone = ratailRefreshone;
    this.retailOrderview = retailOrderview;
    this.retailTypeview = retailTypeview;
    this.retailshopChildview = retailshopChildview;
    this.vretailIntelligentSelet = vretailIntelligentSelet;
    this.vretailTypeSelet = vretailTypeSelet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetailshopSelectviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetailshopSelectviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; false keeps the returned view the layout
    // root, which bind needs.
    View root = inflater.inflate(R.layout.activity_retailshop_selectview, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetailshopSelectviewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Falling out of this block by break leads to the throw, with id set to the view that could
    // not be found.
    missingId: {
      // Lookups follow field order, so with both city_image_three and retail_typeview missing the
      // message names only city_image_three.
      id = R.id.city_image_three;
      ImageView cityImageThree = ViewBindings.findChildViewById(rootView, id);
      if (cityImageThree == null) {
        break missingId;
      }

      id = R.id.city_image_two;
      ImageView cityImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (cityImageTwo == null) {
        break missingId;
      }

      id = R.id.ratail_addressone;
      TextView ratailAddressone = ViewBindings.findChildViewById(rootView, id);
      if (ratailAddressone == null) {
        break missingId;
      }

      id = R.id.ratail_refreshone;
      TextView ratailRefreshone = ViewBindings.findChildViewById(rootView, id);
      if (ratailRefreshone == null) {
        break missingId;
      }

      id = R.id.retail_orderview;
      LinearLayout retailOrderview = ViewBindings.findChildViewById(rootView, id);
      if (retailOrderview == null) {
        break missingId;
      }

      id = R.id.retail_typeview;
      LinearLayout retailTypeview = ViewBindings.findChildViewById(rootView, id);
      if (retailTypeview == null) {
        break missingId;
      }

      id = R.id.retailshop_childview;
      LinearLayout retailshopChildview = ViewBindings.findChildViewById(rootView, id);
      if (retailshopChildview == null) {
        break missingId;
      }

      id = R.id.vretail_intelligent_selet;
      TextView vretailIntelligentSelet = ViewBindings.findChildViewById(rootView, id);
      if (vretailIntelligentSelet == null) {
        break missingId;
      }

      id = R.id.vretail_type_selet;
      TextView vretailTypeSelet = ViewBindings.findChildViewById(rootView, id);
      if (vretailTypeSelet == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here,
      // after every lookup has passed.
      return new ActivityRetailshopSelectviewBinding((LinearLayout) rootView, cityImageThree,
          cityImageTwo, ratailAddressone, ratailRefreshone, retailOrderview, retailTypeview,
          retailshopChildview, vretailIntelligentSelet, vretailTypeSelet);
    }
    // Converts the failed id into its package:id/entry resource name so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
