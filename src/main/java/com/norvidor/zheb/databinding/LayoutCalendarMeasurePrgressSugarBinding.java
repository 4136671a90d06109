/*
 * Binds the sugar measurement progress layout: a LinearLayout root holding two
 * MeasureCompareLayout views, a ProgressLayout, three TextViews and a plain View. The inflate
 * overloads build the view tree from layout_calendar_measure_prgress_sugar and hand it to bind.
 * bind looks up each child by id in a fixed order. It either returns a binding holding all seven
 * children or throws, naming the first one it could not find.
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

public final class LayoutCalendarMeasurePrgressSugarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MeasureCompareLayout measureCompareAfterMeal;

  @NonNull
  public final MeasureCompareLayout measureCompareFasting;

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

  private LayoutCalendarMeasurePrgressSugarBinding(@NonNull LinearLayout rootView,
      @NonNull MeasureCompareLayout measureCompareAfterMeal,
      @NonNull MeasureCompareLayout measureCompareFasting,
      @NonNull ProgressLayout measureProgress, @NonNull TextView tvMonitionHistory,
      @NonNull TextView tvMonitionTip, @NonNull TextView tvMonitionType,
      @NonNull View viewVertical) {
    this.rootView = rootView;
    this.measureCompareAfterMeal = measureCompareAfterMeal;
    this.measureCompareFasting = measureCompareFasting;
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
  public static LayoutCalendarMeasurePrgressSugarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's layout_ attributes, so the returned
    // root carries no layout params until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarMeasurePrgressSugarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the parent type build the root's layout params without
    // attaching, and attaching is done next. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_calendar_measure_prgress_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarMeasurePrgressSugarBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block and updated before every lookup, so after a break
    // it still holds the id that was not found.
    int id;
    // Each lookup breaks out of this block on the first null and skips all later lookups. For
    // example, if tv_monition_tip is absent, the four earlier views are found, id holds
    // R.id.tv_monition_tip, and the thrown message names it.
    missingId: {
      id = R.id.measure_compare_after_meal;
      MeasureCompareLayout measureCompareAfterMeal = ViewBindings.findChildViewById(rootView, id);
      if (measureCompareAfterMeal == null) {
        break missingId;
      }

      id = R.id.measure_compare_fasting;
      MeasureCompareLayout measureCompareFasting = ViewBindings.findChildViewById(rootView, id);
      if (measureCompareFasting == null) {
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

      // Reached only when all seven views were found; the root itself must be a LinearLayout or
      // this cast throws ClassCastException.
      return new LayoutCalendarMeasurePrgressSugarBinding((LinearLayout) rootView,
          measureCompareAfterMeal, measureCompareFasting, measureProgress, tvMonitionHistory,
          tvMonitionTip, tvMonitionType, viewVertical);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
