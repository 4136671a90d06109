/*
 * Connects the layout_logistics_detail_track_item layout, a LinearLayout root with a status image,
 * a description container, two TextViews and two DashedLineView separators, to typed fields. bind
 * checks the six ids in declaration order and throws naming the first one missing, so a binding is
 * created only when the layout holds all six views. The inflate overloads differ only in whether a
 * parent supplies layout params and receives the root.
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
import com.norvidor.zheb.view.DashedLineView;

public final class LayoutLogisticsDetailTrackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTrackDate;

  /**
   * viewBottomSep and viewTopSep are typed as DashedLineView, so the views with these ids must be
   * of that class, or bind fails with ClassCastException.
   */
  @NonNull
  public final DashedLineView viewBottomSep;

  @NonNull
  public final DashedLineView viewTopSep;

  private LayoutLogisticsDetailTrackItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull LinearLayout layoutDescription,
      @NonNull TextView tvDescription, @NonNull TextView tvTrackDate,
      @NonNull DashedLineView viewBottomSep, @NonNull DashedLineView viewTopSep) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.layoutDescription = layoutDescription;
    this.tvDescription = tvDescription;
    this.tvTrackDate = tvTrackDate;
    this.viewBottomSep = viewBottomSep;
    this.viewTopSep = viewTopSep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogisticsDetailTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogisticsDetailTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here, so bind gets the layout's own
    // root.
    View root = inflater.inflate(R.layout.layout_logistics_detail_track_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogisticsDetailTrackItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Order matters only for the error: with view_bottom_sep and view_top_sep both absent, the
      // message names view_bottom_sep, the earlier check.
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_description;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_track_date;
      TextView tvTrackDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackDate == null) {
        break missingId;
      }

      id = R.id.view_bottom_sep;
      DashedLineView viewBottomSep = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSep == null) {
        break missingId;
      }

      id = R.id.view_top_sep;
      DashedLineView viewTopSep = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSep == null) {
        break missingId;
      }

      return new LayoutLogisticsDetailTrackItemBinding((LinearLayout) rootView, ivStatus,
          layoutDescription, tvDescription, tvTrackDate, viewBottomSep, viewTopSep);
    }
    // getResourceName turns the failed id into a package:type/entry name, and the
    // NullPointerException below carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
