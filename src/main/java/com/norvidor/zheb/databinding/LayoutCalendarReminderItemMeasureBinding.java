/*
 * Wraps an inflated reminder layout for measurements, holding final typed references to its root
 * LinearLayout and ten child views so callers skip repeated id lookups. Both inflate overloads end
 * in bind, which resolves every child once, in a fixed order, and hands them to the private
 * constructor. The constructor is the only place the fields are set, so an instance exists only
 * when all ten children were found; a tree lacking any of them fails with a NullPointerException
 * instead.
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

public final class LayoutCalendarReminderItemMeasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout layoutBottomSep;

  @NonNull
  public final LinearLayout layoutMeasureType;

  @NonNull
  public final RelativeLayout layoutType;

  @NonNull
  public final TextView tvMeasureDesc;

  @NonNull
  public final TextView tvReminderName;

  @NonNull
  public final TextView tvReminderSep;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeUnStart;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null when it
   * is stored.
   */
  private LayoutCalendarReminderItemMeasureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTip, @NonNull LinearLayout layoutBottomSep,
      @NonNull LinearLayout layoutMeasureType, @NonNull RelativeLayout layoutType,
      @NonNull TextView tvMeasureDesc, @NonNull TextView tvReminderName,
      @NonNull TextView tvReminderSep, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull TextView tvTypeUnStart) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.layoutBottomSep = layoutBottomSep;
    this.layoutMeasureType = layoutMeasureType;
    this.layoutType = layoutType;
    this.tvMeasureDesc = tvMeasureDesc;
    this.tvReminderName = tvReminderName;
    this.tvReminderSep = tvReminderSep;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvTypeUnStart = tvTypeUnStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarReminderItemMeasureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container and is
    // not attached, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarReminderItemMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent but leaves
    // attaching to the code below, so bind always receives the inflated root itself. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_calendar_reminder_item_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarReminderItemMeasureBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break skips the return and lands on the throw after this block; because id is set just
    // before each lookup, it still holds the id of the lookup that failed.
    missingId: {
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

      id = R.id.layout_measure_type;
      LinearLayout layoutMeasureType = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeasureType == null) {
        break missingId;
      }

      id = R.id.layout_type;
      RelativeLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with ClassCastException, after all lookups have passed.
      return new LayoutCalendarReminderItemMeasureBinding((LinearLayout) rootView, ivTip,
          layoutBottomSep, layoutMeasureType, layoutType, tvMeasureDesc, tvReminderName,
          tvReminderSep, tvTime, tvType, tvTypeUnStart);
    }
    // getResourceName turns the numeric id into package:type/entry form; for a tree lacking
    // tv_time, the message ends with id/tv_time after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
