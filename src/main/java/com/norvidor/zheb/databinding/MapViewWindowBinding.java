/*
 * Binds the seven child views of the map_view_window layout, whose root is a LinearLayout, to
 * final fields. inflate inflates the layout, optionally adds it to a parent and calls bind. bind
 * finds each child by id in a fixed order, then either builds the binding from all of them or
 * throws, naming the first one missing.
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

public final class MapViewWindowBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. getRoot returns it, and it is not among the
   * views searched by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout mapDetailLayout;

  @NonNull
  public final LinearLayout mapIconLayout;

  @NonNull
  public final LinearLayout mapNavigationLayout;

  @NonNull
  public final TextView mapViewAddress;

  @NonNull
  public final TextView mapViewTitlename;

  @NonNull
  public final TextView tvLine;

  private MapViewWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout mapDetailLayout, @NonNull LinearLayout mapIconLayout,
      @NonNull LinearLayout mapNavigationLayout, @NonNull TextView mapViewAddress,
      @NonNull TextView mapViewTitlename, @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.mapDetailLayout = mapDetailLayout;
    this.mapIconLayout = mapIconLayout;
    this.mapNavigationLayout = mapNavigationLayout;
    this.mapViewAddress = mapViewAddress;
    this.mapViewTitlename = mapViewTitlename;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates no LayoutParams for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind. parent, when
    // given, only shapes its LayoutParams, and it must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.map_view_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewWindowBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id, which is reported below.
    int id;
    // The block exits either through the return with every view found, or through a break that
    // leaves id set to the failed lookup. For example, with map_view_address absent, id holds
    // R.id.map_view_address and the two lookups after it never run.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.map_detail_layout;
      LinearLayout mapDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapDetailLayout == null) {
        break missingId;
      }

      id = R.id.map_icon_layout;
      LinearLayout mapIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapIconLayout == null) {
        break missingId;
      }

      id = R.id.map_navigation_layout;
      LinearLayout mapNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapNavigationLayout == null) {
        break missingId;
      }

      id = R.id.map_view_address;
      TextView mapViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (mapViewAddress == null) {
        break missingId;
      }

      id = R.id.map_view_titlename;
      TextView mapViewTitlename = ViewBindings.findChildViewById(rootView, id);
      if (mapViewTitlename == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is a ViewGroup other than LinearLayout,
      // even though the child lookups above succeed whatever the root type.
      return new MapViewWindowBinding((LinearLayout) rootView, ivIcon, mapDetailLayout,
          mapIconLayout, mapNavigationLayout, mapViewAddress, mapViewTitlename, tvLine);
    }
    // Only reached through a break, so the name reported is that of the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
