/*
 * Gives typed access to the views of the perform-calendar screen, whose root is a ScrollView
 * holding several measurement sections, a family-info view, a header, a calendar list, rate texts,
 * an empty-state view and a nested recommendation layout. inflate creates the tree detached,
 * optionally attaches it, and always finishes in bind. bind checks thirteen children in field
 * order, wraps the view_addition child in its own binding, and only then calls the private
 * constructor, so every public field of a returned instance is set. A missing child stops the walk
 * and is reported by its resource name.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.personal.content.MeasureFamilyInfoLayout;
import com.norvidor.zheb.view.EmptyView;

public final class ActivityPerformCalendarBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutBloodpressure;

  @NonNull
  public final LinearLayout layoutBloodsugar;

  /**
   * If the view with ID layout_family_info is a different class, the assignment in bind throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MeasureFamilyInfoLayout layoutFamilyInfo;

  @NonNull
  public final RelativeLayout layoutHead;

  @NonNull
  public final LinearLayout layoutHealthPlanCal;

  /**
   * bind treats this view as required, so removing it from the layout makes every bind call throw.
   */
  @NonNull
  public final EmptyView layoutNoData;

  @NonNull
  public final LinearLayout layoutUric;

  @NonNull
  public final LinearLayout layoutWeight;

  @NonNull
  public final RecyclerView recyclerviewCalendar;

  @NonNull
  public final TextView tvCurCalendar;

  @NonNull
  public final TextView tvImplementationRate;

  @NonNull
  public final TextView tvImplementationRateMonth;

  /**
   * Built by LayoutHealthRecommendBinding.bind from the view_addition child, which is called only
   * after the twelve other lookups succeed; any exception it raises propagates out of this class's
   * bind.
   */
  @NonNull
  public final LayoutHealthRecommendBinding viewAddition;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ActivityPerformCalendarBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutBloodpressure, @NonNull LinearLayout layoutBloodsugar,
      @NonNull MeasureFamilyInfoLayout layoutFamilyInfo, @NonNull RelativeLayout layoutHead,
      @NonNull LinearLayout layoutHealthPlanCal, @NonNull EmptyView layoutNoData,
      @NonNull LinearLayout layoutUric, @NonNull LinearLayout layoutWeight,
      @NonNull RecyclerView recyclerviewCalendar, @NonNull TextView tvCurCalendar,
      @NonNull TextView tvImplementationRate, @NonNull TextView tvImplementationRateMonth,
      @NonNull LayoutHealthRecommendBinding viewAddition) {
    this.rootView = rootView;
    this.layoutBloodpressure = layoutBloodpressure;
    this.layoutBloodsugar = layoutBloodsugar;
    this.layoutFamilyInfo = layoutFamilyInfo;
    this.layoutHead = layoutHead;
    this.layoutHealthPlanCal = layoutHealthPlanCal;
    this.layoutNoData = layoutNoData;
    this.layoutUric = layoutUric;
    this.layoutWeight = layoutWeight;
    this.recyclerviewCalendar = recyclerviewCalendar;
    this.tvCurCalendar = tvCurCalendar;
    this.tvImplementationRate = tvImplementationRate;
    this.tvImplementationRateMonth = tvImplementationRateMonth;
    this.viewAddition = viewAddition;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater give the root layout params from the
    // parent without attaching it, so the returned view is the layout's own root, which bind later
    // casts to ScrollView.
    View root = inflater.inflate(R.layout.activity_perform_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformCalendarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in a fixed order and id is overwritten before each one. With
    // layout_bloodpressure and layout_bloodsugar present but layout_family_info absent, the break
    // leaves id equal to R.id.layout_family_info, and the ten later IDs are never checked.
    missingId: {
      id = R.id.layout_bloodpressure;
      LinearLayout layoutBloodpressure = ViewBindings.findChildViewById(rootView, id);
      if (layoutBloodpressure == null) {
        break missingId;
      }

      id = R.id.layout_bloodsugar;
      LinearLayout layoutBloodsugar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBloodsugar == null) {
        break missingId;
      }

      id = R.id.layout_family_info;
      MeasureFamilyInfoLayout layoutFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyInfo == null) {
        break missingId;
      }

      id = R.id.layout_head;
      RelativeLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_health_plan_cal;
      LinearLayout layoutHealthPlanCal = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealthPlanCal == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      EmptyView layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layout_uric;
      LinearLayout layoutUric = ViewBindings.findChildViewById(rootView, id);
      if (layoutUric == null) {
        break missingId;
      }

      id = R.id.layout_weight;
      LinearLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.recyclerview_calendar;
      RecyclerView recyclerviewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCalendar == null) {
        break missingId;
      }

      id = R.id.tv_cur_calendar;
      TextView tvCurCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCurCalendar == null) {
        break missingId;
      }

      id = R.id.tv_implementation_rate;
      TextView tvImplementationRate = ViewBindings.findChildViewById(rootView, id);
      if (tvImplementationRate == null) {
        break missingId;
      }

      id = R.id.tv_implementation_rate_month;
      TextView tvImplementationRateMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvImplementationRateMonth == null) {
        break missingId;
      }

      id = R.id.view_addition;
      View viewAddition = ViewBindings.findChildViewById(rootView, id);
      if (viewAddition == null) {
        break missingId;
      }
      // The nested binding is created only after its host view is known to exist, so a missing
      // view_addition reports this layout's ID rather than failing inside the nested bind.
      LayoutHealthRecommendBinding binding_viewAddition = LayoutHealthRecommendBinding.bind(viewAddition);

      // The root cast requires a ScrollView at the top of the layout.
      return new ActivityPerformCalendarBinding((ScrollView) rootView, layoutBloodpressure,
          layoutBloodsugar, layoutFamilyInfo, layoutHead, layoutHealthPlanCal, layoutNoData,
          layoutUric, layoutWeight, recyclerviewCalendar, tvCurCalendar, tvImplementationRate,
          tvImplementationRateMonth, binding_viewAddition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
