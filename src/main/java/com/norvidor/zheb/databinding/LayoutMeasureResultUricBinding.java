/*
 * Connects the layout_measure_result_uric view tree to typed fields. Both inflate methods inflate
 * the layout and pass its root to bind, which finds six required children by ID and hands them,
 * with the root, to the private constructor. The result keeps those references in final fields, so
 * callers reach the views without further lookups. A tree missing any required ID makes bind throw
 * rather than return a partial binding.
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

public final class LayoutMeasureResultUricBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutUnsteadValue;

  @NonNull
  public final LinearLayout layoutWeightLastValue;

  @NonNull
  public final AutoZoomTextView tvLastMeasureDesc;

  @NonNull
  public final TextView tvLastMeasureTime;

  @NonNull
  public final TextView tvLastUricacid;

  @NonNull
  public final TextView tvUnsteadyWeight;

  private LayoutMeasureResultUricBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutUnsteadValue, @NonNull LinearLayout layoutWeightLastValue,
      @NonNull AutoZoomTextView tvLastMeasureDesc, @NonNull TextView tvLastMeasureTime,
      @NonNull TextView tvLastUricacid, @NonNull TextView tvUnsteadyWeight) {
    this.rootView = rootView;
    this.layoutUnsteadValue = layoutUnsteadValue;
    this.layoutWeightLastValue = layoutWeightLastValue;
    this.tvLastMeasureDesc = tvLastMeasureDesc;
    this.tvLastMeasureTime = tvLastMeasureTime;
    this.tvLastUricacid = tvLastUricacid;
    this.tvUnsteadyWeight = tvUnsteadyWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureResultUricBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no container layout params and is not
    // attached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureResultUricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach forced to false lets the inflater build layout params for
    // that parent, while addView below does the attaching; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_measure_result_uric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureResultUricBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception. For example, if
    // tv_last_measure_time is absent, three lookups succeed, id becomes that ID, and the break
    // skips the return.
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

      id = R.id.tv_last_uricacid;
      TextView tvLastUricacid = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUricacid == null) {
        break missingId;
      }

      id = R.id.tv_unsteady_weight;
      TextView tvUnsteadyWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsteadyWeight == null) {
        break missingId;
      }

      return new LayoutMeasureResultUricBinding((RelativeLayout) rootView, layoutUnsteadValue,
          layoutWeightLastValue, tvLastMeasureDesc, tvLastMeasureTime, tvLastUricacid,
          tvUnsteadyWeight);
    }
    // Resolves the numeric ID to its resource name, so the message shows which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
