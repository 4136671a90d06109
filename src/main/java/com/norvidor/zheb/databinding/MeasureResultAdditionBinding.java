/*
 * Wraps the measure_result_addition layout, exposing its NoScrollGridView and the TextView with id
 * titlebar_title as final fields under a LinearLayout root. Either inflate overload builds the
 * layout and defers to bind. bind returns a binding only when both ids are present; otherwise it
 * throws, naming the first one it could not find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.NoScrollGridView;

public final class MeasureResultAdditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView measureAdditionGridview;

  @NonNull
  public final TextView titlebarTitle;

  private MeasureResultAdditionBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView measureAdditionGridview, @NonNull TextView titlebarTitle) {
    this.rootView = rootView;
    this.measureAdditionGridview = measureAdditionGridview;
    this.titlebarTitle = titlebarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureResultAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureResultAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a given parent only shapes the root's layout params here.
    // Attaching waits for the attachToParent check below, so root stays the layout's own root for
    // bind.
    View root = inflater.inflate(R.layout.measure_result_addition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureResultAdditionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The grid view is looked up first, so if both ids are missing, the exception names
      // measure_addition_gridview.
      id = R.id.measure_addition_gridview;
      NoScrollGridView measureAdditionGridview = ViewBindings.findChildViewById(rootView, id);
      if (measureAdditionGridview == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      return new MeasureResultAdditionBinding((LinearLayout) rootView, measureAdditionGridview,
          titlebarTitle);
    }
    // The method throws a NullPointerException instead of returning null, which keeps the @NonNull
    // fields non-null for every caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
