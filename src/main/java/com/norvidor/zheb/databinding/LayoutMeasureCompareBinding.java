/*
 * Binds a small RelativeLayout item made of two labels and a plain view named viewCircle, with
 * layoutNoData being the root itself. inflate creates the layout and passes its root to bind. bind
 * checks three children in order and either returns the binding or throws, naming the first child
 * it did not find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutMeasureCompareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind sets it by cast, not by lookup.
   */
  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoValue;

  @NonNull
  public final View viewCircle;

  private LayoutMeasureCompareBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutNoData, @NonNull TextView tvDate, @NonNull TextView tvNoValue,
      @NonNull View viewCircle) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.tvDate = tvDate;
    this.tvNoValue = tvNoValue;
    this.viewCircle = viewCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own root view, which bind
    // casts to RelativeLayout.
    View root = inflater.inflate(R.layout.layout_measure_compare, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureCompareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any child is
      // searched; findChildViewById looks only below rootView, so the root cannot be found that
      // way.
      RelativeLayout layoutNoData = (RelativeLayout) rootView;

      // Order is tv_date, tv_no_value, view_circle; for example, if tv_date exists but tv_no_value
      // does not, id ends as R.id.tv_no_value.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_no_value;
      TextView tvNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNoValue == null) {
        break missingId;
      }

      id = R.id.view_circle;
      View viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      return new LayoutMeasureCompareBinding((RelativeLayout) rootView, layoutNoData, tvDate,
          tvNoValue, viewCircle);
    }
    // Only the first missing id appears in the message, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
