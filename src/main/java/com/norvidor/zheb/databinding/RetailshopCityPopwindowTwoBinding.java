/*
 * Binds the retailshop_city_popwindow_two layout: a LinearLayout root and the ListView
 * retailshop_view inside it. inflate creates the tree and passes it to bind. bind exposes the root
 * twice, as rootView and as retailshopRoot, and finds the list by id. The binding is built only
 * when the list exists; otherwise bind throws with that id's name.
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

public final class RetailshopCityPopwindowTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind fills it from the root itself, not from a child lookup.
   */
  @NonNull
  public final LinearLayout retailshopRoot;

  @NonNull
  public final ListView retailshopView;

  private RetailshopCityPopwindowTwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout retailshopRoot, @NonNull ListView retailshopView) {
    this.rootView = rootView;
    this.retailshopRoot = retailshopRoot;
    this.retailshopView = retailshopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetailshopCityPopwindowTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetailshopCityPopwindowTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it below only when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.retailshop_city_popwindow_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetailshopCityPopwindowTwoBinding bind(@NonNull View rootView) {
    // The root is taken directly as retailshopRoot, so this field needs no id lookup and cannot be
    // missing; a root that is not a LinearLayout throws ClassCastException here, before any
    // lookup.
    LinearLayout retailshopRoot = (LinearLayout) rootView;

    int id;
    // Only the ListView is searched for, so on failure id always ends up as R.id.retailshop_view.
    missingId: {
      id = R.id.retailshop_view;
      ListView retailshopView = ViewBindings.findChildViewById(rootView, id);
      if (retailshopView == null) {
        break missingId;
      }

      // rootView and retailshopRoot get the same instance, so reading either field gives the same
      // LinearLayout.
      return new RetailshopCityPopwindowTwoBinding((LinearLayout) rootView, retailshopRoot,
          retailshopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
