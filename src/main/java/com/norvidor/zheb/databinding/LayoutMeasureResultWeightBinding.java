/*
 * Maps the layout_measure_result_weight tree onto seven final child fields plus the RelativeLayout
 * root. The inflate overloads inflate the layout and delegate to bind. bind looks up the children
 * by ID in a fixed order, then either builds the binding through the private constructor or
 * throws, naming the first absent view. The fields are final, so the set of views cannot change
 * after construction.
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

public final class LayoutMeasureResultWeightBinding implements ViewBinding {
  /**
   * Root of this binding; getRoot returns it, and its type is fixed by the RelativeLayout cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutUnsteadValue;

  @NonNull
  public final LinearLayout layoutWeightLastValue;

  @NonNull
  public final TextView tvLastBmi;

  @NonNull
  public final AutoZoomTextView tvLastMeasureDesc;

  @NonNull
  public final TextView tvLastMeasureTime;

  @NonNull
  public final TextView tvLastWeight;

  @NonNull
  public final TextView tvUnsteadyWeight;

  private LayoutMeasureResultWeightBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutUnsteadValue, @NonNull LinearLayout layoutWeightLastValue,
      @NonNull TextView tvLastBmi, @NonNull AutoZoomTextView tvLastMeasureDesc,
      @NonNull TextView tvLastMeasureTime, @NonNull TextView tvLastWeight,
      @NonNull TextView tvUnsteadyWeight) {
    this.rootView = rootView;
    this.layoutUnsteadValue = layoutUnsteadValue;
    this.layoutWeightLastValue = layoutWeightLastValue;
    this.tvLastBmi = tvLastBmi;
    this.tvLastMeasureDesc = tvLastMeasureDesc;
    this.tvLastMeasureTime = tvLastMeasureTime;
    this.tvLastWeight = tvLastWeight;
    this.tvUnsteadyWeight = tvUnsteadyWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureResultWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the XML root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureResultWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false makes the inflater return the layout's own root rather than the parent,
    // and bind needs that root. Attaching happens only through addView below, and that call
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_measure_result_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureResultWeightBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup out of the block, so the exception after it can name
    // the missing view.
    int id;
    // Lookups run in the order written and stop at the first null. If tv_last_bmi and
    // tv_last_weight were both absent, the two layout lookups succeed, id is set to tv_last_bmi's
    // ID, and only that name reaches the message.
    missingId: {
      id = R.id.layout_unstead_value;
      LinearLayout layoutUnsteadValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnsteadValue == null) {
        break missingId;
      }

      id = R.id.layout_weight_last_value;
      LinearLayout layoutWeightLastValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeightLastValue == null) {
        break missingId;
      }

      id = R.id.tv_last_bmi;
      TextView tvLastBmi = ViewBindings.findChildViewById(rootView, id);
      if (tvLastBmi == null) {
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

      id = R.id.tv_last_weight;
      TextView tvLastWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeight == null) {
        break missingId;
      }

      id = R.id.tv_unsteady_weight;
      TextView tvUnsteadyWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsteadyWeight == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast throws
      // ClassCastException for a root that is not a RelativeLayout.
      return new LayoutMeasureResultWeightBinding((RelativeLayout) rootView, layoutUnsteadValue,
          layoutWeightLastValue, tvLastBmi, tvLastMeasureDesc, tvLastMeasureTime, tvLastWeight,
          tvUnsteadyWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
