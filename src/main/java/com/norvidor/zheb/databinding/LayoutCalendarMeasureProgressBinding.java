/*
 * Binds the measurement progress layout, a LinearLayout root holding one MeasureCompareLayout, a
 * ProgressLayout, three TextViews and a plain View. Both inflate overloads build the tree from
 * layout_calendar_measure_progress and pass it to bind. bind resolves the six children by id in a
 * fixed order and throws NullPointerException naming the first one it cannot find.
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
import com.norvidor.zheb.activity.personal.content.MeasureCompareLayout;
import com.norvidor.zheb.activity.personal.content.ProgressLayout;

public final class LayoutCalendarMeasureProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MeasureCompareLayout measureCompare;

  @NonNull
  public final ProgressLayout measureProgress;

  @NonNull
  public final TextView tvMonitionHistory;

  @NonNull
  public final TextView tvMonitionTip;

  @NonNull
  public final TextView tvMonitionType;

  @NonNull
  public final View viewVertical;

  private LayoutCalendarMeasureProgressBinding(@NonNull LinearLayout rootView,
      @NonNull MeasureCompareLayout measureCompare, @NonNull ProgressLayout measureProgress,
      @NonNull TextView tvMonitionHistory, @NonNull TextView tvMonitionTip,
      @NonNull TextView tvMonitionType, @NonNull View viewVertical) {
    this.rootView = rootView;
    this.measureCompare = measureCompare;
    this.measureProgress = measureProgress;
    this.tvMonitionHistory = tvMonitionHistory;
    this.tvMonitionTip = tvMonitionTip;
    this.tvMonitionType = tvMonitionType;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarMeasureProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned unattached and its layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarMeasureProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_calendar_measure_progress, parent, false);
    // The view was inflated unattached above; when attachToParent is true, parent must be non-null
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarMeasureProgressBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks to the code after this block with id still set to that
    // lookup. For example, a missing view_vertical leaves id equal to R.id.view_vertical after the
    // first five lookups succeed.
    missingId: {
      id = R.id.measure_compare;
      MeasureCompareLayout measureCompare = ViewBindings.findChildViewById(rootView, id);
      if (measureCompare == null) {
        break missingId;
      }

      id = R.id.measure_progress;
      ProgressLayout measureProgress = ViewBindings.findChildViewById(rootView, id);
      if (measureProgress == null) {
        break missingId;
      }

      id = R.id.tv_monition_history;
      TextView tvMonitionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitionHistory == null) {
        break missingId;
      }

      id = R.id.tv_monition_tip;
      TextView tvMonitionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitionTip == null) {
        break missingId;
      }

      id = R.id.tv_monition_type;
      TextView tvMonitionType = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitionType == null) {
        break missingId;
      }

      id = R.id.view_vertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // Every child was found; the root is cast to LinearLayout, so a layout with another root
      // type throws ClassCastException here.
      return new LayoutCalendarMeasureProgressBinding((LinearLayout) rootView, measureCompare,
          measureProgress, tvMonitionHistory, tvMonitionTip, tvMonitionType, viewVertical);
    }
    // Turns the numeric id into its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
