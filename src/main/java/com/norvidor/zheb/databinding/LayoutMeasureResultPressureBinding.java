/*
 * Inflates layout_measure_result_pressure and exposes its RelativeLayout root plus four child
 * views. Both inflate overloads delegate to bind, which resolves the four views in order and
 * either returns a complete binding or throws for the first one it cannot find.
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
import com.norvidor.zheb.view.AutoZoomTextView;

public final class LayoutMeasureResultPressureBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLastBmp;

  @NonNull
  public final AutoZoomTextView tvLastMeasureDesc;

  @NonNull
  public final TextView tvLastMeasureTime;

  @NonNull
  public final TextView tvLastPressure;

  private LayoutMeasureResultPressureBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLastBmp, @NonNull AutoZoomTextView tvLastMeasureDesc,
      @NonNull TextView tvLastMeasureTime, @NonNull TextView tvLastPressure) {
    this.rootView = rootView;
    this.tvLastBmp = tvLastBmp;
    this.tvLastMeasureDesc = tvLastMeasureDesc;
    this.tvLastMeasureTime = tvLastMeasureTime;
    this.tvLastPressure = tvLastPressure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureResultPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureResultPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only supplies layout params here; attaching is done explicitly
    // afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_measure_result_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureResultPressureBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // id is overwritten before each search, so after a break it holds the failing ID; with only
    // tv_last_pressure absent, the first three succeed and tv_last_pressure is reported.
    missingId: {
      id = R.id.tv_last_bmp;
      TextView tvLastBmp = ViewBindings.findChildViewById(rootView, id);
      if (tvLastBmp == null) {
        break missingId;
      }

      id = R.id.tv_last_measure_desc;
      AutoZoomTextView tvLastMeasureDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMeasureDesc == null) {
        break missingId;
      }

      id = R.id.tv_last_measure_time;
      TextView tvLastMeasureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMeasureTime == null) {
        break missingId;
      }

      id = R.id.tv_last_pressure;
      TextView tvLastPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPressure == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type makes this cast throw instead of
      // returning.
      return new LayoutMeasureResultPressureBinding((RelativeLayout) rootView, tvLastBmp,
          tvLastMeasureDesc, tvLastMeasureTime, tvLastPressure);
    }
    // Builds the error text from the resource name of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
