/*
 * Binds a RelativeLayout with twelve required children: two RelativeLayout sections, two
 * LinearLayout groups, six TextViews and two plain views, named in start/end and top/bottom pairs.
 * layoutHasData is the root itself and sits among the lookups in field order, so it is taken by
 * cast rather than searched for. The inflate overloads inflate the layout and pass its root to
 * bind. bind returns a binding only when every child is found; otherwise it throws, naming the
 * first missing id.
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

public final class LayoutMeasureCompareDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBottom;

  /**
   * Same object as rootView and getRoot; bind obtains it by casting the root.
   */
  @NonNull
  public final RelativeLayout layoutHasData;

  @NonNull
  public final LinearLayout layoutMeasureEnd;

  @NonNull
  public final LinearLayout layoutMeasureStart;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvMeasureEnd;

  @NonNull
  public final TextView tvMeasureEndUnit;

  @NonNull
  public final TextView tvMeasureStart;

  @NonNull
  public final TextView tvMeasureStartUnit;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final View viewCircleBottom;

  @NonNull
  public final View viewCircleTop;

  /**
   * Private, and the arguments must follow field order exactly; many share a type (six TextViews,
   * two Views), so a swapped pair such as tvMeasureEnd and tvMeasureEndUnit would still compile.
   */
  private LayoutMeasureCompareDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutHasData,
      @NonNull LinearLayout layoutMeasureEnd, @NonNull LinearLayout layoutMeasureStart,
      @NonNull RelativeLayout layoutTop, @NonNull TextView tvEndDate,
      @NonNull TextView tvMeasureEnd, @NonNull TextView tvMeasureEndUnit,
      @NonNull TextView tvMeasureStart, @NonNull TextView tvMeasureStartUnit,
      @NonNull TextView tvStartDate, @NonNull View viewCircleBottom, @NonNull View viewCircleTop) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutHasData = layoutHasData;
    this.layoutMeasureEnd = layoutMeasureEnd;
    this.layoutMeasureStart = layoutMeasureStart;
    this.layoutTop = layoutTop;
    this.tvEndDate = tvEndDate;
    this.tvMeasureEnd = tvMeasureEnd;
    this.tvMeasureEndUnit = tvMeasureEndUnit;
    this.tvMeasureStart = tvMeasureStart;
    this.tvMeasureStartUnit = tvMeasureStartUnit;
    this.tvStartDate = tvStartDate;
    this.viewCircleBottom = viewCircleBottom;
    this.viewCircleTop = viewCircleTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureCompareDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureCompareDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so this returns the layout root rather than parent, which keeps
    // the cast in bind valid.
    View root = inflater.inflate(R.layout.layout_measure_compare_data, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureCompareDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // layout_bottom is checked first; if it alone is missing, the message names layout_bottom
      // and no later lookup runs.
      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // This cast comes after the first lookup, so a root that is not a RelativeLayout throws
      // ClassCastException only once layout_bottom has been found.
      RelativeLayout layoutHasData = (RelativeLayout) rootView;

      // Each id assignment precedes its lookup, so after any break id still holds the child that
      // failed.
      id = R.id.layout_measure_end;
      LinearLayout layoutMeasureEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasureEnd == null) {
        break missingId;
      }

      id = R.id.layout_measure_start;
      LinearLayout layoutMeasureStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasureStart == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_measure_end;
      TextView tvMeasureEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureEnd == null) {
        break missingId;
      }

      id = R.id.tv_measure_end_unit;
      TextView tvMeasureEndUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureEndUnit == null) {
        break missingId;
      }

      id = R.id.tv_measure_start;
      TextView tvMeasureStart = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureStart == null) {
        break missingId;
      }

      id = R.id.tv_measure_start_unit;
      TextView tvMeasureStartUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureStartUnit == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The two circle views are looked up last, bottom before top; if both are missing, only
      // view_circle_bottom is reported.
      id = R.id.view_circle_bottom;
      View viewCircleBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleBottom == null) {
        break missingId;
      }

      id = R.id.view_circle_top;
      View viewCircleTop = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleTop == null) {
        break missingId;
      }

      // All twelve lookups succeeded to reach here; rootView is cast again for the private root
      // field, giving the same object as layoutHasData.
      return new LayoutMeasureCompareDataBinding((RelativeLayout) rootView, layoutBottom,
          layoutHasData, layoutMeasureEnd, layoutMeasureStart, layoutTop, tvEndDate, tvMeasureEnd,
          tvMeasureEndUnit, tvMeasureStart, tvMeasureStartUnit, tvStartDate, viewCircleBottom,
          viewCircleTop);
    }
    // Converts the failing id to its full resource name, for example
    // com.norvidor.zheb:id/layout_top, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
