/*
 * Binds the weight_guide_page layout into typed references to its four Buttons under a
 * RelativeLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the buttons in the order blue_first_next, blue_first_skip, blue_start_measure,
 * blue_two_next. If any of them is absent, a NullPointerException names the earliest missing ID
 * and no binding is built.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class WeightGuidePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button blueFirstNext;

  @NonNull
  public final Button blueFirstSkip;

  @NonNull
  public final Button blueStartMeasure;

  @NonNull
  public final Button blueTwoNext;

  private WeightGuidePageBinding(@NonNull RelativeLayout rootView, @NonNull Button blueFirstNext,
      @NonNull Button blueFirstSkip, @NonNull Button blueStartMeasure,
      @NonNull Button blueTwoNext) {
    this.rootView = rootView;
    this.blueFirstNext = blueFirstNext;
    this.blueFirstSkip = blueFirstSkip;
    this.blueStartMeasure = blueStartMeasure;
    this.blueTwoNext = blueTwoNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this call returns the layout's own root for bind. parent, if
    // given, still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.weight_guide_page, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightGuidePageBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so a break leaves it on the button that was not
    // found.
    int id;
    missingId: {
      id = R.id.blue_first_next;
      Button blueFirstNext = ViewBindings.findChildViewById(rootView, id);
      if (blueFirstNext == null) {
        break missingId;
      }

      id = R.id.blue_first_skip;
      Button blueFirstSkip = ViewBindings.findChildViewById(rootView, id);
      if (blueFirstSkip == null) {
        break missingId;
      }

      id = R.id.blue_start_measure;
      Button blueStartMeasure = ViewBindings.findChildViewById(rootView, id);
      if (blueStartMeasure == null) {
        break missingId;
      }

      id = R.id.blue_two_next;
      Button blueTwoNext = ViewBindings.findChildViewById(rootView, id);
      if (blueTwoNext == null) {
        break missingId;
      }

      // All four buttons were found. The root cast throws ClassCastException if the layout's top
      // view is not a RelativeLayout.
      return new WeightGuidePageBinding((RelativeLayout) rootView, blueFirstNext, blueFirstSkip,
          blueStartMeasure, blueTwoNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
