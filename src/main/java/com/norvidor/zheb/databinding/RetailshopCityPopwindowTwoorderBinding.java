/*
 * Holds typed references into the retailshop_city_popwindow_twoorder layout. inflate builds the
 * view tree, bind casts its root to LinearLayout and finds the ListView child, and the constructor
 * stores them in final fields. A missing ListView ends in a NullPointerException naming its id, so
 * a returned binding always has every field set.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class RetailshopCityPopwindowTwoorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout retailshopRoot;

  @NonNull
  public final ListView retailshopView;

  private RetailshopCityPopwindowTwoorderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout retailshopRoot, @NonNull ListView retailshopView) {
    this.rootView = rootView;
    // Same object as rootView, since bind passes the cast root for both arguments.
    this.retailshopRoot = retailshopRoot;
    this.retailshopView = retailshopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetailshopCityPopwindowTwoorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetailshopCityPopwindowTwoorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.retailshop_city_popwindow_twoorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetailshopCityPopwindowTwoorderBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so breaking out lets the code below name the view that was
    // missing.
    missingId: {
      LinearLayout retailshopRoot = (LinearLayout) rootView;

      id = R.id.retailshop_view;
      ListView retailshopView = ViewBindings.findChildViewById(rootView, id);
      if (retailshopView == null) {
        break missingId;
      }

      return new RetailshopCityPopwindowTwoorderBinding((LinearLayout) rootView, retailshopRoot,
          retailshopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
