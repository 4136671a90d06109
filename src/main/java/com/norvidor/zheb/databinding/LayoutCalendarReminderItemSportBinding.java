/*
 * Binds the sport reminder item layout: its root LinearLayout plus twelve child views, made up of
 * five container layouts, one ImageView and six TextViews. Callers get the binding from either
 * inflate overload, and both route through bind. bind resolves all twelve ids in the same order
 * the constructor takes them and builds the instance only if none is absent. The fields are final
 * and public, so a binding stays tied to the one inflated view tree it was built from.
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

public final class LayoutCalendarReminderItemSportBinding implements ViewBinding {
  /**
   * The same object bind received; getRoot returns it so the caller can place or remove the whole
   * tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout layoutBottomSep;

  @NonNull
  public final LinearLayout layoutStep;

  @NonNull
  public final LinearLayout layoutStepTarget;

  @NonNull
  public final LinearLayout layoutStepToday;

  @NonNull
  public final RelativeLayout layoutType;

  @NonNull
  public final TextView tvFeatureStepTip;

  @NonNull
  public final TextView tvStepArm;

  @NonNull
  public final TextView tvStepToday;

  @NonNull
  public final TextView tvTodayStepTip;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeUnStart;

  /**
   * Private, so the only way to get an instance is through bind's checked lookups.
   */
  private LayoutCalendarReminderItemSportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTip, @NonNull LinearLayout layoutBottomSep,
      @NonNull LinearLayout layoutStep, @NonNull LinearLayout layoutStepTarget,
      @NonNull LinearLayout layoutStepToday, @NonNull RelativeLayout layoutType,
      @NonNull TextView tvFeatureStepTip, @NonNull TextView tvStepArm,
      @NonNull TextView tvStepToday, @NonNull TextView tvTodayStepTip, @NonNull TextView tvType,
      @NonNull TextView tvTypeUnStart) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.layoutBottomSep = layoutBottomSep;
    this.layoutStep = layoutStep;
    this.layoutStepTarget = layoutStepTarget;
    this.layoutStepToday = layoutStepToday;
    this.layoutType = layoutType;
    this.tvFeatureStepTip = tvFeatureStepTip;
    this.tvStepArm = tvStepArm;
    this.tvStepToday = tvStepToday;
    this.tvTodayStepTip = tvTodayStepTip;
    this.tvType = tvType;
    this.tvTypeUnStart = tvTypeUnStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarReminderItemSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no container: the result is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarReminderItemSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the layout params match it; attaching happens separately
    // below so that root stays the inflated top view. A true attachToParent with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_calendar_reminder_item_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarReminderItemSportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run from iv_tip to tv_type_un_start. If, say, layout_step_target is absent, the
    // block ends at that break with id equal to R.id.layout_step_target, and the eight later
    // lookups never run.
    missingId: {
      id = R.id.iv_tip;
      // findChildViewById searches the views below rootView, so an id carried only by the root
      // itself does not count as found.
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layout_bottom_sep;
      LinearLayout layoutBottomSep = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSep == null) {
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

      id = R.id.tv_feature_step_tip;
      TextView tvFeatureStepTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureStepTip == null) {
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

      id = R.id.tv_type_un_start;
      TextView tvTypeUnStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeUnStart == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new LayoutCalendarReminderItemSportBinding((LinearLayout) rootView, ivTip,
          layoutBottomSep, layoutStep, layoutStepTarget, layoutStepToday, layoutType,
          tvFeatureStepTip, tvStepArm, tvStepToday, tvTodayStepTip, tvType, tvTypeUnStart);
    }
    // Builds the message from the resource entry name rather than the bare integer, for example
    // package:id/layout_step_target in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
