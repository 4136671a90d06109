/*
 * Gives typed access to the laobai_search_item layout: a RelativeLayout root with three TextViews
 * and one ImageView, each required. Whether the binding is created through inflate or through bind
 * on a view inflated elsewhere, construction goes through bind. bind looks up the four ids in a
 * fixed order and builds the binding only after all are found. The fields are final and are not
 * reassigned afterwards.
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

public final class LaobaiSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView productItemNames;

  @NonNull
  public final TextView productItemPrice;

  @NonNull
  public final TextView productItemSalse;

  @NonNull
  public final ImageView productItemThumbs;

  private LaobaiSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView productItemNames, @NonNull TextView productItemPrice,
      @NonNull TextView productItemSalse, @NonNull ImageView productItemThumbs) {
    this.rootView = rootView;
    this.productItemNames = productItemNames;
    this.productItemPrice = productItemPrice;
    this.productItemSalse = productItemSalse;
    this.productItemThumbs = productItemThumbs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaobaiSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaobaiSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the parent's layout params on the
    // root, while bind runs on the same view whether or not it ends up attached.
    View root = inflater.inflate(R.layout.laobai_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaobaiSearchItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order names, price, salse, thumbs; if both price and thumbs are missing,
    // the break happens at price and only that id is reported.
    missingId: {
      id = R.id.product_item_names;
      TextView productItemNames = ViewBindings.findChildViewById(rootView, id);
      if (productItemNames == null) {
        break missingId;
      }

      id = R.id.product_item_price;
      TextView productItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (productItemPrice == null) {
        break missingId;
      }

      id = R.id.product_item_salse;
      TextView productItemSalse = ViewBindings.findChildViewById(rootView, id);
      if (productItemSalse == null) {
        break missingId;
      }

      id = R.id.product_item_thumbs;
      ImageView productItemThumbs = ViewBindings.findChildViewById(rootView, id);
      if (productItemThumbs == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; a layout whose root has another type passes every lookup
      // and then fails here with ClassCastException.
      return new LaobaiSearchItemBinding((RelativeLayout) rootView, productItemNames,
          productItemPrice, productItemSalse, productItemThumbs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
