/*
 * Binds the layout for adding a measurement reminder to final, typed references for its twenty
 * listed children: five ImageViews, five RelativeLayouts and ten TextViews. Both inflate methods
 * pass the inflated root to bind, which is also the entry point for a view that was inflated
 * elsewhere. bind looks the children up one by one in a fixed order and builds an instance only
 * after every lookup succeeds. Otherwise it throws, naming the first id in that order that was
 * absent. Nothing is mutable after construction, and getRoot() returns the same root view that
 * bind received.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityMeasureReminderAddBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; callers reach it only through
   * getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCycleTip;

  @NonNull
  public final ImageView ivFamilyRelationTip;

  @NonNull
  public final ImageView ivStartDateTip;

  @NonNull
  public final ImageView ivTimesTip;

  @NonNull
  public final ImageView ivTpyeTip;

  @NonNull
  public final RelativeLayout layoutCycle;

  @NonNull
  public final RelativeLayout layoutFamilyInfo;

  @NonNull
  public final RelativeLayout layoutStartDate;

  @NonNull
  public final RelativeLayout layoutTimes;

  @NonNull
  public final RelativeLayout layoutType;

  @NonNull
  public final TextView tvCycleTip;

  @NonNull
  public final TextView tvFamilyRelation;

  @NonNull
  public final TextView tvFamilyRelationTip;

  @NonNull
  public final TextView tvMeasureCycle;

  @NonNull
  public final TextView tvMeasureStartDate;

  @NonNull
  public final TextView tvMeasureTimes;

  @NonNull
  public final TextView tvMeasureType;

  @NonNull
  public final TextView tvStartDateTip;

  @NonNull
  public final TextView tvTimesTip;

  @NonNull
  public final TextView tvTypeTip;

  private ActivityMeasureReminderAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCycleTip, @NonNull ImageView ivFamilyRelationTip,
      @NonNull ImageView ivStartDateTip, @NonNull ImageView ivTimesTip, @NonNull ImageView ivTpyeTip,
      @NonNull RelativeLayout layoutCycle, @NonNull RelativeLayout layoutFamilyInfo,
      @NonNull RelativeLayout layoutStartDate, @NonNull RelativeLayout layoutTimes,
      @NonNull RelativeLayout layoutType, @NonNull TextView tvCycleTip,
      @NonNull TextView tvFamilyRelation, @NonNull TextView tvFamilyRelationTip,
      @NonNull TextView tvMeasureCycle, @NonNull TextView tvMeasureStartDate,
      @NonNull TextView tvMeasureTimes, @NonNull TextView tvMeasureType,
      @NonNull TextView tvStartDateTip, @NonNull TextView tvTimesTip, @NonNull TextView tvTypeTip) {
    this.rootView = rootView;
    this.ivCycleTip = ivCycleTip;
    this.ivFamilyRelationTip = ivFamilyRelationTip;
    this.ivStartDateTip = ivStartDateTip;
    this.ivTimesTip = ivTimesTip;
    this.ivTpyeTip = ivTpyeTip;
    this.layoutCycle = layoutCycle;
    this.layoutFamilyInfo = layoutFamilyInfo;
    this.layoutStartDate = layoutStartDate;
    this.layoutTimes = layoutTimes;
    this.layoutType = layoutType;
    this.tvCycleTip = tvCycleTip;
    this.tvFamilyRelation = tvFamilyRelation;
    this.tvFamilyRelationTip = tvFamilyRelationTip;
    this.tvMeasureCycle = tvMeasureCycle;
    this.tvMeasureStartDate = tvMeasureStartDate;
    this.tvMeasureTimes = tvMeasureTimes;
    this.tvMeasureType = tvMeasureType;
    this.tvStartDateTip = tvStartDateTip;
    this.tvTimesTip = tvTimesTip;
    this.tvTypeTip = tvTypeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root object itself, so adding it to a window or container also places every view
    // referenced by the fields.
    return rootView;
  }

  @NonNull
  public static ActivityMeasureReminderAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and false, leaving the
    // root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureReminderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root, which bind
    // needs, instead of the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_measure_reminder_add, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root is validated by bind exactly like any other view, so a layout missing one
    // of the ids fails here rather than later at a field access.
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureReminderAddBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in the exception below.
    int id;
    // The order of the lookups below decides which id is reported when several are absent: the
    // break fires at the first failure, and id keeps that value. For example, with iv_cycle_tip
    // missing, id stays R.id.iv_cycle_tip and the remaining nineteen lookups never run.
    missingId: {
      id = R.id.iv_cycle_tip;
      ImageView ivCycleTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCycleTip == null) {
        break missingId;
      }

      id = R.id.iv_family_relation_tip;
      ImageView ivFamilyRelationTip = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyRelationTip == null) {
        break missingId;
      }

      id = R.id.iv_start_date_tip;
      ImageView ivStartDateTip = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDateTip == null) {
        break missingId;
      }

      id = R.id.iv_times_tip;
      ImageView ivTimesTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTimesTip == null) {
        break missingId;
      }

      id = R.id.iv_tpye_tip;
      ImageView ivTpyeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTpyeTip == null) {
        break missingId;
      }

      id = R.id.layout_cycle;
      RelativeLayout layoutCycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCycle == null) {
        break missingId;
      }

      id = R.id.layout_family_info;
      RelativeLayout layoutFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyInfo == null) {
        break missingId;
      }

      id = R.id.layout_start_date;
      RelativeLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
        break missingId;
      }

      id = R.id.layout_times;
      RelativeLayout layoutTimes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimes == null) {
        break missingId;
      }

      id = R.id.layout_type;
      RelativeLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.tv_cycle_tip;
      TextView tvCycleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleTip == null) {
        break missingId;
      }

      id = R.id.tv_family_relation;
      TextView tvFamilyRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyRelation == null) {
        break missingId;
      }

      id = R.id.tv_family_relation_tip;
      TextView tvFamilyRelationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyRelationTip == null) {
        break missingId;
      }

      id = R.id.tv_measure_cycle;
      TextView tvMeasureCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureCycle == null) {
        break missingId;
      }

      id = R.id.tv_measure_start_date;
      TextView tvMeasureStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureStartDate == null) {
        break missingId;
      }

      id = R.id.tv_measure_times;
      TextView tvMeasureTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureTimes == null) {
        break missingId;
      }

      id = R.id.tv_measure_type;
      TextView tvMeasureType = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureType == null) {
        break missingId;
      }

      id = R.id.tv_start_date_tip;
      TextView tvStartDateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTip == null) {
        break missingId;
      }

      id = R.id.tv_times_tip;
      TextView tvTimesTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesTip == null) {
        break missingId;
      }

      id = R.id.tv_type_tip;
      TextView tvTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTip == null) {
        break missingId;
      }

      // Only reached when all twenty lookups returned views; the cast throws ClassCastException if
      // the root handed to bind is not a LinearLayout.
      return new ActivityMeasureReminderAddBinding((LinearLayout) rootView, ivCycleTip,
          ivFamilyRelationTip, ivStartDateTip, ivTimesTip, ivTpyeTip, layoutCycle, layoutFamilyInfo,
          layoutStartDate, layoutTimes, layoutType, tvCycleTip, tvFamilyRelation,
          tvFamilyRelationTip, tvMeasureCycle, tvMeasureStartDate, tvMeasureTimes, tvMeasureType,
          tvStartDateTip, tvTimesTip, tvTypeTip);
    }
    // id here is always the one whose lookup broke out of the block, and getResourceName converts
    // it into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
