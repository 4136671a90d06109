/*
 * Inflates layout_measure_result_sugar and exposes its RelativeLayout root plus five child views
 * as final fields. bind is the single construction path: both inflate overloads end there. It
 * checks the five IDs in a fixed order and returns a binding only when all resolve, and otherwise
 * throws with the name of the first one missing.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.AutoZoomTextView;

public final class LayoutMeasureResultSugarBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, matching the cast done in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutMeasureSugarDate;

  @NonNull
  public final AutoZoomTextView tvLastMeasureDesc;

  @NonNull
  public final TextView tvLastMeasureTime;

  @NonNull
  public final TextView tvLastSugar;

  @NonNull
  public final TextView tvMeasureSugarDate;

  private LayoutMeasureResultSugarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutMeasureSugarDate,
      @NonNull AutoZoomTextView tvLastMeasureDesc, @NonNull TextView tvLastMeasureTime,
      @NonNull TextView tvLastSugar, @NonNull TextView tvMeasureSugarDate) {
    this.rootView = rootView;
    this.layoutMeasureSugarDate = layoutMeasureSugarDate;
    this.tvLastMeasureDesc = tvLastMeasureDesc;
    this.tvLastMeasureTime = tvLastMeasureTime;
    this.tvLastSugar = tvLastSugar;
    this.tvMeasureSugarDate = tvMeasureSugarDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureResultSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureResultSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false so the inflater can build the root's layout params;
    // attaching is done manually below.
    View root = inflater.inflate(R.layout.layout_measure_result_sugar, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureResultSugarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // A break at any step skips the return and leaves id pointing at the failed lookup; if
    // layout_measure_sugar_date is absent, the search stops at once and no later ID is tried.
    missingId: {
      id = R.id.layout_measure_sugar_date;
      LinearLayout layoutMeasureSugarDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasureSugarDate == null) {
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

      id = R.id.tv_last_sugar;
      TextView tvLastSugar = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSugar == null) {
        break missingId;
      }

      id = R.id.tv_measure_sugar_date;
      TextView tvMeasureSugarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureSugarDate == null) {
        break missingId;
      }

      // All five lookups succeeded by here; the cast still throws if the root is not a
      // RelativeLayout.
      return new LayoutMeasureResultSugarBinding((RelativeLayout) rootView,
          layoutMeasureSugarDate, tvLastMeasureDesc, tvLastMeasureTime, tvLastSugar,
          tvMeasureSugarDate);
    }
    // Only reached through a break, with id set to the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
