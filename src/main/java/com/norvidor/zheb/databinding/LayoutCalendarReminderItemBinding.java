/*
 * Binds the calendar reminder list item, a LinearLayout root with twenty-two required children:
 * two ImageViews, five LinearLayouts, two RelativeLayouts and thirteen TextViews. inflate builds
 * the tree from layout_calendar_reminder_item and calls bind. bind looks up each child in field
 * order and returns a binding only when all of them are present; otherwise it throws with the
 * resource name of the first missing id. Callers reach the children through the public final
 * fields and the root through getRoot.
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

/**
 * Holds one reference per required child plus the root. Instances come only from bind, since the
 * constructor is private.
 */
public final class LayoutCalendarReminderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfoImage;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout layoutBottomSep;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutMeasureType;

  @NonNull
  public final LinearLayout layoutStep;

  @NonNull
  public final LinearLayout layoutStepTarget;

  @NonNull
  public final LinearLayout layoutStepToday;

  @NonNull
  public final RelativeLayout layoutType;

  @NonNull
  public final TextView tvDoctorSuggestion;

  @NonNull
  public final TextView tvFeatureStepTip;

  @NonNull
  public final TextView tvInfoDesc;

  @NonNull
  public final TextView tvMeasureDesc;

  @NonNull
  public final TextView tvReminderName;

  @NonNull
  public final TextView tvReminderSep;

  @NonNull
  public final TextView tvStepArm;

  @NonNull
  public final TextView tvStepToday;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTodayStepTip;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeSep;

  @NonNull
  public final TextView tvTypeUnStart;

  /**
   * Arguments are positional and bind passes them in this exact order. Because many share a type
   * (thirteen TextViews), a swapped pair would still compile but wire the wrong view to a field.
   */
  private LayoutCalendarReminderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInfoImage, @NonNull ImageView ivTip,
      @NonNull LinearLayout layoutBottomSep, @NonNull RelativeLayout layoutInfo,
      @NonNull LinearLayout layoutMeasureType, @NonNull LinearLayout layoutStep,
      @NonNull LinearLayout layoutStepTarget, @NonNull LinearLayout layoutStepToday,
      @NonNull RelativeLayout layoutType, @NonNull TextView tvDoctorSuggestion,
      @NonNull TextView tvFeatureStepTip, @NonNull TextView tvInfoDesc,
      @NonNull TextView tvMeasureDesc, @NonNull TextView tvReminderName,
      @NonNull TextView tvReminderSep, @NonNull TextView tvStepArm, @NonNull TextView tvStepToday,
      @NonNull TextView tvTime, @NonNull TextView tvTodayStepTip, @NonNull TextView tvType,
      @NonNull TextView tvTypeSep, @NonNull TextView tvTypeUnStart) {
    this.rootView = rootView;
    this.ivInfoImage = ivInfoImage;
    this.ivTip = ivTip;
    this.layoutBottomSep = layoutBottomSep;
    this.layoutInfo = layoutInfo;
    this.layoutMeasureType = layoutMeasureType;
    this.layoutStep = layoutStep;
    this.layoutStepTarget = layoutStepTarget;
    this.layoutStepToday = layoutStepToday;
    this.layoutType = layoutType;
    this.tvDoctorSuggestion = tvDoctorSuggestion;
    this.tvFeatureStepTip = tvFeatureStepTip;
    this.tvInfoDesc = tvInfoDesc;
    this.tvMeasureDesc = tvMeasureDesc;
    this.tvReminderName = tvReminderName;
    this.tvReminderSep = tvReminderSep;
    this.tvStepArm = tvStepArm;
    this.tvStepToday = tvStepToday;
    this.tvTime = tvTime;
    this.tvTodayStepTip = tvTodayStepTip;
    this.tvType = tvType;
    this.tvTypeSep = tvTypeSep;
    this.tvTypeUnStart = tvTypeUnStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind, so changes made through it show in the
    // inflated item.
    return rootView;
  }

  @NonNull
  public static LayoutCalendarReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for callers that attach the view themselves; the root's layout_ attributes are dropped
    // because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but unattached lets parent supply layout params. The attach, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_calendar_reminder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when attachToParent is true, so a missing child throws after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarReminderItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the code after the labelled block can report
    // which view was missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and the first null stops the search. Only one
      // missing id is ever reported, even if several are absent.
      id = R.id.iv_info_image;
      ImageView ivInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoImage == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layout_bottom_sep;
      LinearLayout layoutBottomSep = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSep == null) {
        break missingId;
      }

      id = R.id.layout_info;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_measure_type;
      LinearLayout layoutMeasureType = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasureType == null) {
        break missingId;
      }

      id = R.id.layout_step;
      LinearLayout layoutStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep == null) {
        break missingId;
      }

      id = R.id.layout_step_target;
      LinearLayout layoutStepTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepTarget == null) {
        break missingId;
      }

      id = R.id.layout_step_today;
      LinearLayout layoutStepToday = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepToday == null) {
        break missingId;
      }

      id = R.id.layout_type;
      RelativeLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.tv_doctor_suggestion;
      TextView tvDoctorSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_feature_step_tip;
      TextView tvFeatureStepTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureStepTip == null) {
        break missingId;
      }

      id = R.id.tv_info_desc;
      TextView tvInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDesc == null) {
        break missingId;
      }

      id = R.id.tv_measure_desc;
      TextView tvMeasureDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureDesc == null) {
        break missingId;
      }

      id = R.id.tv_reminder_name;
      TextView tvReminderName = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderName == null) {
        break missingId;
      }

      id = R.id.tv_reminder_sep;
      TextView tvReminderSep = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderSep == null) {
        break missingId;
      }

      id = R.id.tv_step_arm;
      TextView tvStepArm = ViewBindings.findChildViewById(rootView, id);
      if (tvStepArm == null) {
        break missingId;
      }

      id = R.id.tv_step_today;
      TextView tvStepToday = ViewBindings.findChildViewById(rootView, id);
      if (tvStepToday == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_today_step_tip;
      TextView tvTodayStepTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStepTip == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_sep;
      TextView tvTypeSep = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeSep == null) {
        break missingId;
      }

      // Last of the twenty-two lookups. If only tv_type_un_start is absent, the first twenty-one
      // succeed, id is left as R.id.tv_type_un_start, and the exception names it.
      id = R.id.tv_type_un_start;
      TextView tvTypeUnStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeUnStart == null) {
        break missingId;
      }

      // All twenty-two children exist here; the root must still be a LinearLayout, otherwise this
      // cast throws ClassCastException.
      return new LayoutCalendarReminderItemBinding((LinearLayout) rootView, ivInfoImage, ivTip,
          layoutBottomSep, layoutInfo, layoutMeasureType, layoutStep, layoutStepTarget,
          layoutStepToday, layoutType, tvDoctorSuggestion, tvFeatureStepTip, tvInfoDesc,
          tvMeasureDesc, tvReminderName, tvReminderSep, tvStepArm, tvStepToday, tvTime,
          tvTodayStepTip, tvType, tvTypeSep, tvTypeUnStart);
    }
    // Reached only by a break, so id always names a view for which findChildViewById returned
    // null; getResourceName gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
